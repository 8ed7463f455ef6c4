/*
 * Click listener that moves the HTML mode activity's web view one page back in its history.
 */
package unnamed;

import android.view.View;

/**
 * Goes back in the page's history.
 */
final class HtmlBackClickListener implements View.OnClickListener {
    private HtmlModeSetupTask owner;

    HtmlBackClickListener(HtmlModeSetupTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.holder.activity.webView.goBack();
    }
}
