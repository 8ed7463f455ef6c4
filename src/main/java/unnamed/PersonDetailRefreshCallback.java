/*
 * On callback, hands the person detail page's current page data to its activity to update the
 * page.
 */
package unnamed;

import cn.sxypay.client3007275.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements Callback {

	private PersonDetailPageView view;
	
	public PersonDetailRefreshCallback(PersonDetailPageView view) {
		this.view = view;
		
	}
	@Override
	public final void onCallback() {
		PersonDetailPageView.getActivity(view).updatePage(PersonDetailPageView.getPageData(view));
	}
}
