package unnamed;

import android.content.DialogInterface;

/**
 * Gives up paying again: closes the question and stays on the pay page.
 */
final class PayCancelListener implements DialogInterface.OnClickListener {
    PayCancelListener(PayTask2 task) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the dialog closes; no payment starts and the page stays as it is.
        dialog.dismiss();
    }
}
