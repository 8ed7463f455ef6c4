/*
 * Callback that shows the content view's current contentshowInfo again through its context's
 * showContentInfo.
 */
package unnamed;

import cn.sxypay.client3007275.view.ContentShowView;

public final class ContentBackAction implements Callback{
	public ContentBackAction(ContentShowView contentView) {
		this.contentView=contentView;
	}
	private ContentShowView contentView;
	@Override
	public final void onCallback() {
		contentView.context.showContentInfo(contentView.contentshowInfo);
	}
}
