/*
 * On a login tap, reads both fields and starts a LoginTask on a new thread with the trimmed
 * username and password.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.sxypay.client3007275.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
    final LoginView holder;
    private EditText usernameField;
    private EditText passwordField;

    LoginClickListener(LoginView view, LoginActivity activity, EditText usernameField, EditText passwordField) {
        this.holder = view;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public final void onClick(View view) {
        String username = this.usernameField.getText().toString().trim();
        String password = this.passwordField.getText().toString().trim();
        // If either value is empty after trimming, for example a password of only spaces, nothing
        // happens and no message is shown.
        if (username != null && password != null && !username.equals("") && !password.equals("")) {
            new Thread(new LoginTask(this, username, password)).start();
        }
    }
}
