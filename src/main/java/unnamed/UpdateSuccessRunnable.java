/*
 * Shows a dialog offering the newer version. Confirming hands its URL to the system.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

/**
 * Offers the newer version; downloading it is left to the system.
 */
final class UpdateSuccessRunnable implements Runnable {
    private UpdateCheckTask task;
    private String message;
    private String url;

    UpdateSuccessRunnable(UpdateCheckTask task, String message, String url) {
        this.task = task;
        this.message = message;
        this.url = url;
    }

    @Override
    public final void run() {
        // The positive button starts an ACTION_VIEW intent, so whichever app handles the URL does
        // the download. The negative button has no listener and only closes the dialog.
        new AlertDialog.Builder(task.checker.host.activity).setTitle(R.string.UPDATE_TITLE).setMessage(message)
                .setPositiveButton(R.string.downloadok, (dialog, which) -> task.checker.host.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                .setNegativeButton(R.string.downloadcancel, null).show();
    }
}
