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

    LoginTask(LoginClickListener listener, String s, String s1) {
        clickListener = listener;
        username = s;
        password = s1;
    }

    @Override
    public final void run() {
        try {
            LoginActivity activity = clickListener.holder.activity;
            String url = new StringBuilder(UrlConfig.getBaseUrl(activity, "")).append("/passport/UserLogin.").append(UrlConfig.extension).append("?").append(UrlConfig.getCommonParams(activity)).toString();
            LoginResult r = new LoginResult(HttpClient.request(activity, url, "u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password), false, true));
            if (r.status.success) {
                UrlConfig.loginString = r.loginString;
                SharedPreferences.Editor edit = clickListener.holder.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                edit.putString("loginstr", r.loginString);
                edit.putString("username", username);
                edit.putString("password", "");
                edit.commit();
                clickListener.holder.activity.setResult(Activity.RESULT_OK);
                clickListener.holder.activity.finish();
                return;
            }
            LoginActivity.getHandler(clickListener.holder.activity).post(new LoginResultRunnable(this, r));
            return;
        } catch (Exception e) {
            LoginActivity.getHandler(clickListener.holder.activity).post(new LoginErrorRunnable(this, e));
            return;
        }
    }
}
