/*
 * Action callback that reloads the page the content view's WebView currently shows, without
 * fetching new content info.
 */
package unnamed;

import cn.sxypay.client3007275.view.ContentShowView;

public final class ContentReloadAction implements ActionCallback{
	public ContentReloadAction(ContentShowView contentView) {
		this.contentView=contentView;
	}
	private ContentShowView contentView;
	@Override
	public final void onAction() {
		contentView.webView.reload();
		}
	}
