/*
 * Forward button handler that delegates to the content view's forward method.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener {
	private ContentShowView contentView;
	public ForwardClickListener(ContentShowView contentview){
		this.contentView=contentview;
	}
	
	@Override
	public final void onClick(View v) {
		contentView.forward();
	}
}
