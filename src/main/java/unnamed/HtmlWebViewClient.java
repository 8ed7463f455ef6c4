package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Lets the page's images load once the page itself has loaded.
 */
final class HtmlWebViewClient extends WebViewClient {
    private HtmlModeSetupTask owner;

    HtmlWebViewClient(HtmlModeSetupTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Network images are unblocked only once the page has finished, so the page itself loads
        // first.
        view.getSettings().setBlockNetworkImage(false);
    }
}
