package cn.sxypay.client3007275;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client that hands page progress on to the client it wraps, and takes file picks
 * through the openFileChooser forms, which subclasses fill in; since Android 5 the WebView asks
 * through onShowFileChooser, which is passed on to them.
 */
public class MyWebChromeClient extends WebChromeClient {
    private WebChromeClient delegate;

    public MyWebChromeClient(WebChromeClient delegate) {
        this.delegate = delegate;
    }

    public void openFileChooser(ValueCallback callback) {
    }

    public void openFileChooser(ValueCallback callback, String acceptType) {
    }

    public void openFileChooser(ValueCallback callback, String acceptType, String capture) {
    }

    /** The chosen file comes back as one Uri, handed on as the array that this call expects. */
    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        // Turns the single Uri into the array this call expects. A null Uri (nothing chosen) is
        // passed on as null, so the WebView is still answered.
        ValueCallback<Uri> single = uri -> filePathCallback.onReceiveValue(uri == null ? null : new Uri[] {uri});
        String[] types = params.getAcceptTypes();
        // Only the first accept type is passed on, or "" when none. The capture argument is
        // "camera" only when capture is enabled.
        openFileChooser(single, types.length > 0 ? types[0] : "", params.isCaptureEnabled() ? "camera" : "");
        // True tells the WebView that this client now owns the callback and must answer it.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // With no delegate, progress is dropped.
        if (delegate != null) {
            delegate.onProgressChanged(view, newProgress);
        }
    }
}
