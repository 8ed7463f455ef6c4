package unnamed;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog; the owner is not kept.
 */
final class CityErrorDialogListener implements DialogInterface.OnClickListener {
    /**
     * Any button closes the dialog, and which one was pressed is ignored.
     */
    CityErrorDialogListener(CityListLoader owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
