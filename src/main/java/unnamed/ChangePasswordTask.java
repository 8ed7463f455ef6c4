/*
 * Sends the old and new passwords to the server off the UI thread and reports the outcome through
 * the activity's handler. The server's status message is posted for display whether or not the
 * change succeeded. On success the saved password in the "login" preferences is cleared and the
 * activity is finished. Any exception is posted as an error instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.sxypay.client3007275.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable {
    final ChangePasswordClickListener clickListener;

    ChangePasswordTask(ChangePasswordClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final void run() {
        try {
            String oldPassword = this.clickListener.oldField.getText().toString();
            String newPassword = this.clickListener.newField.getText().toString();
            ChangePasswordActivity activity = this.clickListener.owner.activity;
            // The URL is the base URL, then "/passport/UserPswEdit.", then the configured
            // extension, followed by the common query parameters.
            String url = new StringBuilder(UrlConfig.getBaseUrl(activity, "")).append("/passport/UserPswEdit.").append(UrlConfig.extension).append("?").append(UrlConfig.getCommonParams(activity)).toString();
            // Both passwords are URL-encoded so characters such as & or = cannot split the form
            // fields.
            ApiResult result = new ApiResult(HttpClient.request(activity, url, "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword), false, true));
            String message = result.status.message;
            // Display work is posted to the handler because this code runs on a background thread.
            ChangePasswordActivity.getHandler(clickListener.owner.activity).post(new ChangePasswordResultRunnable(this, message));
            if (result.status.success) {
                SharedPreferences.Editor edit = clickListener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                edit.putString("password", "");
                edit.commit();
                clickListener.owner.activity.finish();
                return;
            }
            return;
        } catch (Exception e) {
            ChangePasswordActivity.getHandler(clickListener.owner.activity).post(new ChangePasswordErrorRunnable(this, e));
            return;
        }
    }
}
