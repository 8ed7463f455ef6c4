package cn.sxypay.client3007275;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client whose file pick is done by the overridable openFileChooser forms; the engine's
 * own file chooser call is routed to them.
 */
public class MyWebChromeClient extends WebChromeClient {

    public MyWebChromeClient(WebChromeClient basic) {
        super();
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
    }

    public void openFileChooser(ValueCallback uploadMsg) {
    }

    /** The chosen file comes back as one Uri, handed on as the array that this call expects. */
    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        ValueCallback<Uri> single = uri -> filePathCallback.onReceiveValue(uri == null ? null : new Uri[] {uri});
        String[] types = params.getAcceptTypes();
        openFileChooser(single, types.length > 0 ? types[0] : "", params.isCaptureEnabled() ? "camera" : "");
        return true;
    }
}
