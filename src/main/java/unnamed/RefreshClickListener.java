/*
 * Refresh button handler that calls the content view's refresh method.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {
	public RefreshClickListener(ContentShowView contentview){
		this.contentView=contentview;
	}
	private ContentShowView contentView;
	
	@Override
	public final void onClick(View v) {
		contentView.refresh();
			}
}
