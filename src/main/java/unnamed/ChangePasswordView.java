/*
 * Builds the password-change screen. It inflates its layout into this view, finds the old and new
 * password fields, wires the change button to ChangePasswordClickListener and sets the activity's
 * header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.ChangePasswordActivity;
import cn.sxypay.client3007275.R;

public final class ChangePasswordView extends RelativeLayout {
    /**
     * Kept so the click listener and the background task can reach the activity through this view.
     */
    final ChangePasswordActivity activity;
    public ChangePasswordView(ChangePasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;

        inflate(context, 2130903063, this);
        EditText oldField = (EditText) findViewById(R.id.oldpassword);
        EditText newField = (EditText) findViewById(R.id.newpassword);
        ((TextView) findViewById(R.id.changepassword)).setOnClickListener(
                new ChangePasswordClickListener(this, activity, oldField, newField));
        activity.setHeader(getResources().getString(R.string.menu_change_password), null);
    }
}
