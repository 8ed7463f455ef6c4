/*
 * Forwards a notify event to the person detail page's notify handler, passing the view together
 * with its activity.
 */
package unnamed;

import cn.sxypay.client3007275.view.PersonDetailPageView;

public final class PersonDetailNotifyCallback implements NotifyCallback {

	private PersonDetailPageView view;
	
	public PersonDetailNotifyCallback(PersonDetailPageView view) {
		this.view = view;
		
	}
	@Override
	public final void onNotify() {
		PersonDetailPageView.handleNotify(this.view, PersonDetailPageView.getActivity(this.view));
	}
}
