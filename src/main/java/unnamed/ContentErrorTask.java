package unnamed;

import android.app.AlertDialog;

import cn.sxypay.client3007275.R;

/**
 * Tells of a failed content load, offering to load it again or to close the page.
 */
final class ContentErrorTask implements Runnable {
    private ContentLoader loader;
    private Exception error;

    ContentErrorTask(ContentLoader loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    public final void run() {
        // The exception's message is shown as it is, and a null message leaves the dialog without
        // text. Retry refreshes the content view, while close finishes the whole activity.
        new AlertDialog.Builder(loader.contentView.context).setTitle(R.string.apptitle).setMessage(error.getMessage())
                .setPositiveButton(R.string.retry, (dialog, which) -> loader.contentView.refresh())
                .setNegativeButton(R.string.close, (dialog, which) -> loader.contentView.context.finish()).show();
    }
}
