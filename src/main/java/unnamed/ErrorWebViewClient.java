/*
 * WebView client for the image viewer that reports load failures as a long toast and otherwise
 * keeps the default page-finished behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.sxypay.client3007275.ImageViewerActivity;

public final class ErrorWebViewClient extends WebViewClient {

    // field
    private ImageViewerActivity activity;    // Image view activity


    // constructor
    public ErrorWebViewClient( ImageViewerActivity activity ) {
        super();
        this.activity = activity;
    }


    // error message handler
    @Override
    public final void onReceivedError( WebView view, int errorCode, String description, String failingUrl ) {
        // The toast text is a string resource followed by a colon and the WebView's own error
        // description, so the user sees the platform's reason for the failure.
        Toast.makeText( this.activity,
                this.activity.getString(2131165263) + ": " + description, Toast.LENGTH_LONG).show();
    }

    // page load finished handler
    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
