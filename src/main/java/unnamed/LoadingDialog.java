package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The "please wait" dialog that a task shows while it loads.
 */
public final class LoadingDialog extends ProgressDialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog create(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        // Back cannot close it; it stays until the task dismisses it.
        dialog.setCancelable(false);
        return dialog;
    }

    /** Workers dismiss it from their own thread, so the dismissal is posted to the UI thread. */
    @Override
    public void dismiss() {
        // Returns at once; the dialog closes later, when the main looper runs the post.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(LoadingDialog.super::dismiss);
    }
}
