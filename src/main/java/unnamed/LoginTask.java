/*
 * Logs the user in on a background thread. On success the returned login string is kept in
 * UrlConfig.loginString and in the "login" preferences with the username, and the saved password
 * is cleared. The activity then finishes with RESULT_OK. On failure, the result or any exception
 * is posted to the activity's handler for display.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.sxypay.client3007275.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
    final LoginClickListener clickListener;
    private String username;
    private String password;

    LoginTask(LoginClickListener listener, String username, String password) {
        clickListener = listener;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        try {
            LoginActivity activity = clickListener.holder.activity;
            // Built like the password-change call: the base URL, then "/passport/UserLogin.", then
            // the configured extension, followed by the common query parameters.
            String url = new StringBuilder(UrlConfig.getBaseUrl(activity, "")).append("/passport/UserLogin.").append(UrlConfig.extension).append("?").append(UrlConfig.getCommonParams(activity)).toString();
            // The credentials are URL-encoded as the u and p form fields.
            LoginResult result = new LoginResult(HttpClient.request(activity, url, "u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password), false, true));
            if (result.status.success) {
                UrlConfig.loginString = result.loginString;
                SharedPreferences.Editor edit = clickListener.holder.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                edit.putString("loginstr", result.loginString);
                edit.putString("username", username);
                // Only an empty string is stored under "password".
                edit.putString("password", "");
                edit.commit();
                clickListener.holder.activity.setResult(Activity.RESULT_OK);
                clickListener.holder.activity.finish();
                return;
            }
            LoginActivity.getHandler(clickListener.holder.activity).post(new LoginResultRunnable(this, result));
            return;
        } catch (Exception e) {
            LoginActivity.getHandler(clickListener.holder.activity).post(new LoginErrorRunnable(this, e));
            return;
        }
    }
}
