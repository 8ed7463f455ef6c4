/*
 * Chrome client for the inner WebView, built on MyWebChromeClient around a wrapped client. The
 * openFileChooser overloads store the page's upload callback on the WebView and launch a system
 * chooser with request code 1. The hosting activity's result handling must therefore read
 * mUploadMessage. JavaScript alerts become app dialogs, and geolocation is granted to origins on
 * the app's own host.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.sxypay.client3007275.MyApplication;
import cn.sxypay.client3007275.MyWebChromeClient;
import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.view.InnerWebView;

public final class InnerWebChromeClient extends MyWebChromeClient  {
	public InnerWebChromeClient(InnerWebView webView, WebChromeClient webChromeClient){
		super(webChromeClient);
		this.webView=webView;
	}
	private InnerWebView webView;
	
	
    @TargetApi(7)
	@Override
	public void openFileChooser(ValueCallback callback, String acceptType,
			String capture) {
        // This overload replaces any pending callback; only the single-argument overload refuses
        // while one is pending.
        webView.mUploadMessage = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only images are offered here, while the single-argument overload accepts any type.
        intent.setType("image/*");
        webView.context.startActivityForResult(Intent.createChooser(intent, webView.context.getString(R.string.filechooser)),
                1);		
	}
	
	@TargetApi(7)
	@Override
	public void openFileChooser(ValueCallback callback, String acceptType) {
        webView.mUploadMessage = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        webView.context.startActivityForResult(Intent.createChooser(intent, webView.context.getString(R.string.filechooser)),
                1);	
	}

	@Override
	public void openFileChooser(ValueCallback callback) {
    // While an upload callback is pending, a second chooser is not opened until that callback is
    // cleared.
    if (webView.mUploadMessage != null) {
return;
}
    webView.mUploadMessage = callback;
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("*/*");
    webView.context.startActivityForResult(Intent.createChooser(
            intent, webView.context.getString(2131165274)),
            1);

	}
	
	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {			
        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity)
                .setTitle(R.string.apptitle)
                .setMessage(message)
                .setNegativeButton(R.string.confirm, new JsAlertClickListener(this));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        // The JsResult is cancelled at once rather than when the dialog closes, so the script
        // continues without waiting for the user.
        result.cancel();
	return true;
	}	
	@Override
	public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback
	callback) {
	// Own-site origins are granted without retaining the grant, and the superclass prompt runs
	// afterwards for every origin.
	if (isOwnSite(origin)) {
		callback.invoke(origin, true, false);
	}
	super.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	/**
	 * Compares the host of the configured base URL with the host of the origin; a null origin
	 * never matches.
	 */
	private boolean isOwnSite(String origin) {
		if (origin == null) {
			return false;
		}
		String siteHost = Uri.parse(UrlConfig.getBaseUrl(webView.context, "")).getHost();
		String originHost = Uri.parse(origin).getHost();
		// The comparison ignores case, and an empty or missing base host matches nothing.
		return siteHost != null && siteHost.length() > 0 && siteHost.equalsIgnoreCase(originHost);
	}
}
