/*
 * Forwards a callback to the module page's refresh handler, which also runs after each page
 * update.
 */
package unnamed;

import cn.sxypay.client3007275.view.ModulePageView;

public final class ModulePageRefreshCallback implements Callback {

	private ModulePageView view;
	
	public ModulePageRefreshCallback(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void onCallback() {
		ModulePageView.handleRefresh(view);
	} 

}
