/*
 * Builds the login screen by inflating R.layout.login into this view. It attaches a
 * LoginClickListener holding the username and password fields to the login button, then sets the
 * header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.LoginActivity;
import cn.sxypay.client3007275.R;

public final class LoginView extends RelativeLayout {
    /**
     * LoginTask reads this through the click listener to reach the activity.
     */
    final LoginActivity activity;

    public LoginView(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.login, this);
        EditText usernameField = (EditText) findViewById(R.id.username);
        EditText passwordField = (EditText) findViewById(R.id.password);
        ((TextView) findViewById(R.id.loginbutton)).setOnClickListener(
                new LoginClickListener(this, activity, usernameField, passwordField));
        activity.setHeader(getResources().getString(R.string.menu_login), null);
    }
}
