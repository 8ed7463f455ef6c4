/*
 * Carries an unsuccessful load status to the module page, which shows its result actions when this
 * runs on the handler it was posted to.
 */
package unnamed;

import cn.sxypay.client3007275.view.ModulePageView;

final class ModulePageLoadResultPoster implements Runnable {
	private ModulePageLoader loader;
	private ApiResult2 result;
	
	ModulePageLoadResultPoster(ModulePageLoader loader, ApiResult2 result) {
		this.loader = loader;
		this.result = result;
	}
	
	@Override
	public final void run() {
		loader.view.showResultActions(ModulePageView.getActivity(loader.view), result);
	}
}
