package unnamed;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog; the owner is not kept.
 */
final class DialogDismissListener4 implements DialogInterface.OnClickListener {
    /**
     * Any button closes the dialog, and the which argument is ignored.
     */
    DialogDismissListener4(AddressErrorDialogTask owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
