/*
 * Click listener for the logout row that shows a confirmation dialog; only the positive button
 * goes on, through LogoutConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * The logout row: asks before logging out.
 */
final class LogoutDialogHolder implements View.OnClickListener {
    final SettingsHost host;

    LogoutDialogHolder(SettingsHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // A null negative listener makes that button only close the dialog.
        new AlertDialog.Builder(host.activity).setTitle(R.string.option_logout).setMessage(R.string.logout_confirm)
                .setPositiveButton(R.string.whole_confirm, new LogoutConfirmListener(this))
                .setNegativeButton(R.string.downloadcancel, null).show();
    }
}
