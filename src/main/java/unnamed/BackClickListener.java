/*
 * Back button handler: steps back in the content view's history when it has more than one entry,
 * and otherwise finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener {
	private ContentShowView contentView;
	public BackClickListener(ContentShowView contentview){
		this.contentView=contentview;
	}
	
	@Override
	public final void onClick(View v) {
		// A history of one entry or none closes the screen instead of stepping back.
		if(contentView.historyback.size()>1)
		{
			contentView.back();
		}
		else
		{
			contentView.context.finish();
		}
	}
}
