/*
 * Forwards a notify event to the module page's notify handler, holding only the view.
 */
package unnamed;

import cn.sxypay.client3007275.view.ModulePageView;

public final class ModulePageNotifyCallback implements NotifyCallback {

	private ModulePageView view;
	
	public ModulePageNotifyCallback(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onNotify() {
		ModulePageView.handleNotify(view);
	}
}
