/*
 * Handles the module page WebView's events: logs page starts, refuses pages with certificate
 * errors, and reveals the view and clears the loading flag when a page finishes. Mail, map and
 * phone links open in other apps; every other URL goes to the app's URL handler, which decides
 * whether the WebView keeps loading it.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sxypay.client3007275.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {

	private ModulePageView view;
	
	public ModulePageWebViewClient(ModulePageView view) {
		this.view = view;
	}
	
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}
	
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
	    handler.cancel(); // 拒绝证书无效的网站
	}

	public final void onPageFinished(WebView view, String url) {
		ApiClient.logDebug("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		// Network images are allowed again and loaded automatically once the page is done.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		
		ModulePageView.setLoading(this.view, false);
		
		CookieSyncManager.getInstance().sync();
    }

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean returnVal = true;
		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			ModulePageView.getActivity(this.view).startActivity(intent);
		} else {
			UrlAction actionResult = ApiClient.handleUrl(ModulePageView.getActivity(this.view), url);
			if (actionResult.loadInWebView) {
				/* Keep loading the target page in the WebView. */
				super.shouldOverrideUrlLoading(view, url);
				// Returning false lets the WebView load the URL itself; every other path returns
				// true, keeping the WebView on the current page.
				returnVal = false;
			} else if (actionResult.type == UrlActionType.ACTIONGROUP) {
				// An action group value must be a number: 12 becomes the URL actionitems:12, and a
				// non-number throws NumberFormatException.
				int id = Integer.parseInt(actionResult.value);
				ApiClient.handleUrl(ModulePageView.getActivity(this.view), "actionitems:"+id);
			}
		}
		return returnVal;
	}
}
