/*
 * Handles a choice in a dialog list built from an ApiResult2. An index below the action count
 * dispatches that ActionItem. The index just past them starts a content reload on a new thread,
 * unless refresh is disabled.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.sxypay.client3007275.view.ContentShowView;

public final class ActionItemClickListener2 implements DialogInterface.OnClickListener{
	public ActionItemClickListener2(ContentShowView contentview, ApiResult2 info, Context context,CharSequence[] items){
		this.contentView=contentview;
		this.info=info;
		this.context=context;
		this.items=items;
	}
	private ContentShowView contentView;
	private ApiResult2 info;
	private Context context;
	private CharSequence[] items;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indices map straight onto the actions list, so with 3 actions, 0 to 2 dispatch, 3
		// reloads, and any larger index does nothing.
		if(which<info.actions.size())
		{
			ActionDispatcher.dispatch(context, (ActionItem)info.actions.get(which), null);
		}
		// the entry right after the actions reloads the content
		else if(which==info.actions.size() && !info.refreshDisabled)
		{
			new Thread(contentView.loadContent).start();
		}
	}
	
}
