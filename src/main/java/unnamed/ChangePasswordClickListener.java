/*
 * Starts the password change when the button is tapped, handing the owning view and both input
 * fields to a ChangePasswordTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.sxypay.client3007275.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordView owner;
    final EditText oldField;
    final EditText newField;

    ChangePasswordClickListener(ChangePasswordView view, ChangePasswordActivity activity, EditText oldField, EditText newField) {
        this.owner = view;
        this.oldField = oldField;
        this.newField = newField;
    }

    @Override
    public final void onClick(View view) {
        // Each tap starts its own thread, so repeated taps send separate requests.
        new Thread(new ChangePasswordTask(this)).start();
    }
}
