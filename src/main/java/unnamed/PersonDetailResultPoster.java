/*
 * Carries an unsuccessful person detail status to the page, which shows its result actions when
 * this runs on the handler it was posted to.
 */
package unnamed;

import cn.sxypay.client3007275.view.PersonDetailPageView;

final class PersonDetailResultPoster implements Runnable {
	private PersonDetailLoader loader;
	private ApiResult2 result;
	
	PersonDetailResultPoster(PersonDetailLoader loader, ApiResult2 result) {
		this.loader = loader;
		this.result = result;
	}
	
	@Override
	public final void run() {
		loader.view.showResultActions(PersonDetailPageView.getActivity(loader.view), result);
	}
}
