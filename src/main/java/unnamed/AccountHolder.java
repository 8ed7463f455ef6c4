package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * The account row: shows who is signed in and leads on to the account management.
 */
final class AccountHolder implements View.OnClickListener {
    final SettingsHost host;

    AccountHolder(SettingsHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // The message is the name saved under "username" in the "login" preferences, blank when
        // none is saved. The negative button only closes the dialog.
        new AlertDialog.Builder(host.activity).setTitle(R.string.menu_manage_account)
                .setMessage(host.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""))
                .setPositiveButton(R.string.menu_manage_account, new ManageAccountOpener(this))
                .setNegativeButton(R.string.downloadcancel, null).show();
    }
}
