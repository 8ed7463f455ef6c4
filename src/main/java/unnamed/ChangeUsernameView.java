/*
 * Builds the username-change screen by inflating its layout into this view and finding the
 * new-username and password fields. It then attaches a ChangeUsernameClickListener holding both
 * fields to the change button and sets the activity's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.ChangeUsernameActivity;
import cn.sxypay.client3007275.R;

public final class ChangeUsernameView extends RelativeLayout {
    /**
     * Held alongside the activity that the listener is also given directly.
     */
    final ChangeUsernameActivity activity;
    public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
        super(context);
        this.activity = activity;

        inflate(context, 2130903057, this);
        EditText usernameField = (EditText) findViewById(R.id.newusername);
        EditText passwordField = (EditText) findViewById(R.id.password);
        ((TextView) findViewById(R.id.changeusername)).setOnClickListener(new ChangeUsernameClickListener(
                this,
                activity,
                usernameField,
                passwordField));
        activity.setHeader(getResources().getString(R.string.menu_change_username), null);
    }
}
