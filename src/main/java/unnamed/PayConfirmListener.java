package unnamed;

import android.content.DialogInterface;

/**
 * Pays again with the payment plugin (type 2) when the last payment has not finished.
 */
final class PayConfirmListener implements DialogInterface.OnClickListener {
    private PayTask2 task;

    PayConfirmListener(PayTask2 task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissed first, so the question does not stay over the payment started next.
        dialog.dismiss();
        task.activity.startPay(2);
    }
}
