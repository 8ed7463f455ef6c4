/*
 * Click listener that moves the HTML mode activity's web view one page forward in its history.
 */
package unnamed;

import android.view.View;

/**
 * Goes forward in the page's history.
 */
final class HtmlForwardClickListener implements View.OnClickListener {
    private HtmlModeSetupTask owner;

    HtmlForwardClickListener(HtmlModeSetupTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.holder.activity.webView.goForward();
    }
}
