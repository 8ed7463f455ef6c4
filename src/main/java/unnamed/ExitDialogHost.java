package unnamed;

import android.view.View;

/**
 * A tap on the floating button: asks before leaving the app.
 */
final class ExitDialogHost implements View.OnClickListener {
    final HtmlModeSetupTask holder;

    ExitDialogHost(HtmlModeSetupTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Uses the same question as ExitDialogOwner, with its own listener for the exit button.
        ExitDialogOwner.ask(holder.holder.activity, new ExitDialogClickListener2(this));
    }
}
