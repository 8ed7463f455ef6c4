/*
 * Runnable that loads the content view's generated HTML into its WebView with network images
 * blocked. InnerWebViewClient unblocks them when the page finishes.
 */
package unnamed;

import cn.sxypay.client3007275.view.ContentShowView;

public final class ContentLoadTask implements Runnable{
	private ContentShowView contentView;
	public ContentLoadTask(ContentShowView contentView) {
		this.contentView=contentView;
	}

	@Override
	public final void run() {
		try
		{                      
			contentView.webView.getSettings().setBlockNetworkImage(true);
			ApiClient.logDebug("ZhuiDebug", "ReadyLoadData");
			// Both the base URL and the history URL are empty, and any exception here is swallowed
			// without a trace.
			contentView.webView.loadDataWithBaseURL("",contentView.getHtml(),"text/html","utf-8","");
			ApiClient.logDebug("ZhuiDebug", "StartLoadData");
		}
		catch(Exception ex)
		{
		}
	}
}
