/*
 * Handles a pick from the module page's menu: indexes below the action count run that action, and
 * the index just past them reloads the page on a new thread unless refresh is disabled.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.sxypay.client3007275.view.ModulePageView;

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener {

	private ModulePageView view;
	private ApiResult2 result; 
	private Context context;
	private CharSequence[] items;
	
	public ModulePageItemClickListener(ModulePageView view, ApiResult2 result, Context context, CharSequence[] items) {
		this.view = view;
		this.result = result;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// With 3 actions, items 0 to 2 dispatch and item 3 refreshes unless refresh is disabled.
		if (which < result.actions.size()) {
			ActionDispatcher.dispatch(this.context, (ActionItem) result.actions.get(which), null);
		} else if (which == result.actions.size() && !result.refreshDisabled) {
				/* 刷新链接 */
			new Thread(ModulePageView.getLoader(view)).start();
		} else {
			CharSequence[] menuItems = this.items;
		}
	}

}
