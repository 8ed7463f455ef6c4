/*
 * Download listener that shows a confirmation dialog instead of starting the download. Confirming
 * passes the url to DownloadConfirmListener, and cancelling goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

/**
 * Asks before a download of the HTML mode page starts.
 */
final class HtmlDownloadListener implements DownloadListener {
    private HtmlModeSetupTask owner;

    HtmlDownloadListener(HtmlModeSetupTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Nothing is downloaded here; only the confirm listener receives the url.
        new AlertDialog.Builder(owner.holder.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373)
                .setPositiveButton(2131165221, new DownloadConfirmListener(this, url))
                .setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
    }
}
