package unnamed;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog; the owner is not kept.
 */
final class CityEmptyDialogListener implements DialogInterface.OnClickListener {
    CityEmptyDialogListener(CityListLoader owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Whichever button was pressed, the dialog only closes.
        dialog.dismiss();
    }
}
