package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * The exit button: asks before leaving the app.
 */
final class ExitDialogOwner implements View.OnClickListener {
    final HtmlModeSetupTask host;

    ExitDialogOwner(HtmlModeSetupTask host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        ask(host.holder.activity, new ExitDialogClickListener(this));
    }

    /** The exit question; the listener leaves the app, the other button just closes it. */
    static void ask(Activity activity, DialogInterface.OnClickListener exit) {
        // The negative button has no listener, so it only closes the dialog; the icon, title and
        // texts are fixed resource ids.
        new AlertDialog.Builder(activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165375)
                .setPositiveButton(2131165221, exit).setNegativeButton(2131165222, null).show();
    }
}
