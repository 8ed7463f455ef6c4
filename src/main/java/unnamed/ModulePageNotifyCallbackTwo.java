/*
 * Forwards a notify event to the module page's notify handler, the same call the other notify
 * callback makes.
 */
package unnamed;

import cn.sxypay.client3007275.view.ModulePageView;

public final class ModulePageNotifyCallbackTwo implements NotifyCallback {
	private ModulePageView view;
	
	public ModulePageNotifyCallbackTwo(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onNotify() {
		ModulePageView.handleNotify(view);
	}
}
