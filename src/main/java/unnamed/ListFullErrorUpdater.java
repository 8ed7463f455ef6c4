/*
 * Runs on the UI thread after a failed list fetch. It ends the list's loading state, then shows
 * the error's message with a retry button that refreshes the list and a close button that only
 * dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.view.CListFullView;

/**
 * Tells of a failed list fetch, offering to load the list again.
 */
final class ListFullErrorUpdater implements Runnable {
    private ListFullFetchTask task;
    private Exception error;

    ListFullErrorUpdater(ListFullFetchTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        // Loading ends before the dialog appears, so the list is idle whichever button is chosen.
        CListFullView.finishLoading(task.listView);
        new AlertDialog.Builder(CListFullView.getActivity(task.listView)).setTitle(R.string.apptitle)
                .setMessage(error.getMessage())
                .setPositiveButton(R.string.retry, (dialog, which) -> new CListFullViewRetryListener(task.listView).onRefresh())
                .setNegativeButton(R.string.close, null).show();
    }
}
