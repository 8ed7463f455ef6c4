package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.sxypay.client3007275.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
    final LoginView holder;
    private EditText usernameField;
    private EditText passwordField;

    LoginClickListener(LoginView view, LoginActivity activity, EditText text, EditText text1) {
        this.holder = view;
        this.usernameField = text;
        this.passwordField = text1;
    }

    @Override
    public final void onClick(View view) {
        String u = this.usernameField.getText().toString().trim();
        String p = this.passwordField.getText().toString().trim();
        if (u != null && p != null && !u.equals("") && !p.equals("")) {
            new Thread(new LoginTask(this, u, p)).start();
        }
    }
}
