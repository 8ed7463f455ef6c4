/*
 * Dismisses the download question when its button is pressed, so nothing is fetched.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/**
 * Closes the download question without downloading.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
    private DownloadListener owner;

    DownloadCancelListener(DownloadListener owner) {
        this.owner = owner;
    }

    /**
     * This only dismisses the dialog; unlike the confirm listener, it starts no intent for the
     * URL.
     */
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
