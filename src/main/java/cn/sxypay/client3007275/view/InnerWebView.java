package cn.sxypay.client3007275.view;

import java.util.Stack;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.sxypay.client3007275.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.BackKeyListener;
import unnamed.DownloadHandler;
import unnamed.HistoryItem;
import unnamed.InnerWebChromeClient;
import unnamed.InnerWebViewClient;

/**
 * A web page shown in the app: its links may open the app's own screens, it may pick a file to
 * upload, and the back key walks back through the pages visited.
 */
public class InnerWebView extends LinearLayout implements ActivityResultListener, BackKeyListener {
    public BaseActivity context;
    public ValueCallback mUploadMessage;
    public Stack<HistoryItem> historyback = new Stack<HistoryItem>();
    public String OrgTitle = "";
    public Handler mHandler = new Handler(Looper.getMainLooper());
    private WebView webView;

    public InnerWebView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        context = activity;
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new InnerWebViewClient(this));
        webView.setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new DownloadHandler(this));
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView.loadUrl(item.url);
    }

    /** The picked file goes to the page that asked for it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the file pick. The null check makes sure the page's callback is
        // answered only once.
        if (requestCode == 1 && mUploadMessage != null) {
            // A cancelled pick, or one with no data, is answered with null, so the page still
            // hears back.
            mUploadMessage.onReceiveValue(data == null || resultCode != android.app.Activity.RESULT_OK ? null : data.getData());
            // The callback is cleared so a later result cannot reach the same callback a second
            // time.
            mUploadMessage = null;
        }
    }

    /** Back goes to the page visited before, or leaves the screen from the first one. */
    public void onKeyDown(int keyCode) {
        // Two pops: the first drops the current page and the second takes the page before it. With
        // two entries this leaves the stack empty.
        if (historyback.size() > 1) {
            historyback.pop();
            webView.loadUrl(historyback.pop().url);
        } else {
            // With one entry or none, back closes the screen instead of navigating.
            context.finish();
        }
    }
}
