/*
 * Shows page JavaScript alerts as a native dialog on the app's current activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.sxypay.client3007275.MyApplication;
import cn.sxypay.client3007275.MyWebChromeClient;
import cn.sxypay.client3007275.view.WeShopAroundDetailView;

public final class JsAlertChromeClient extends MyWebChromeClient {

	public JsAlertChromeClient(WeShopAroundDetailView view, WebChromeClient basic) {
		super(basic);
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity)
				.setTitle(2131165224)
				.setMessage(  message)
				.setNegativeButton(2131165225, new JsAlertDismissListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// The JavaScript side is released at once with cancel instead of waiting for the dialog,
		// and returning true tells the WebView the alert is handled so it shows none of its own.
		result.cancel();
		return true;
	}
}
