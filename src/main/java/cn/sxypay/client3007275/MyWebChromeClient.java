package cn.sxypay.client3007275;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client that hands page progress on to another one, and takes file picks through
 * openFileChooser, which subclasses fill in; since Android 5 the WebView asks through
 * onShowFileChooser, which is passed on to it.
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

    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        openFileChooser(value -> filePathCallback.onReceiveValue(value == null ? null : new Uri[] {(Uri) value}), "", "");
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        delegate.onProgressChanged(view, newProgress);
    }
}
