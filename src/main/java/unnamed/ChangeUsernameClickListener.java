/*
 * On a click, reads the name and password fields, then on a new thread sends them to
 * /passport/UserNameEdit, with the name URL-encoded in the query and the password in the body. On
 * success it stores the name under username in the login preferences and finishes the activity. In
 * every case it toasts a message on the UI thread: the server's message, or a fixed string if any
 * exception is thrown.
 */
package unnamed;

import java.net.URLEncoder;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.sxypay.client3007275.ChangeUsernameActivity;

/**
 * Sends the new user name with the password off the UI thread, shows the answer and closes the
 * screen on success.
 */
final class ChangeUsernameClickListener implements View.OnClickListener {
    private ChangeUsernameActivity activity;
    private EditText nameField;
    private EditText passwordField;

    ChangeUsernameClickListener(ChangeUsernameView view, ChangeUsernameActivity activity, EditText nameField, EditText passwordField) {
        this.activity = activity;
        this.nameField = nameField;
        this.passwordField = passwordField;
    }

    @Override
    public final void onClick(View view) {
        // Field text is read on the UI thread before the worker starts.
        final String name = nameField.getText().toString();
        final String password = passwordField.getText().toString();
        new Thread(() -> {
            String message;
            try {
                String url = ApiClient.url(activity, "", "/passport/UserNameEdit", "NewUserName="
                        + URLEncoder.encode(name, "UTF-8"));
                ApiResult result = new ApiResult(HttpClient.request(activity, url, "PassWord=" + URLEncoder.encode(password, "UTF-8"), false, true));
                message = result.status.message;
                if (result.status.success) {
                    activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", name).commit();
                    activity.finish();
                }
            } catch (Exception e) {
                message = activity.getString(R.string.m199);
            }
            // A final copy is needed because the lambda cannot capture the reassigned message
            // variable.
            final String shown = message;
            activity.runOnUiThread(() -> Toast.makeText(activity, shown, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
