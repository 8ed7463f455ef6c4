package unnamed;

import android.content.Intent;
import android.view.View;

import cn.sxypay.client3007275.ShareActivity;
import cn.sxypay.client3007275.view.ContentShowView;

/**
 * Share button handler that starts ShareActivity with the share ActionItem and the content title
 * as extras named ActionItem and Title. The title is read when the button is clicked, not when the
 * listener is built.
 */
public final class ShareClickListener implements View.OnClickListener {
	public ShareClickListener(ContentShowView contentview,ActionItem share_action,ShareContent info){
		this.info=info;
		this.contentView=contentview;
		this.item=share_action;
	}
	private ContentShowView contentView;
	private ActionItem item;
	private ShareContent info;
	@Override
	public final void onClick(View v) {
		Intent intent= new Intent(contentView.context,ShareActivity.class);
		intent.putExtra("ActionItem",this.item);
    	intent.putExtra("Title", info.title);
    	contentView.context.startActivity(intent);
	}
}
