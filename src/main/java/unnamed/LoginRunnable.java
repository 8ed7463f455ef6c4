/*
 * Performs a phone-and-code login request and routes the outcome to the UI thread. The phone and
 * code are URL-encoded as UTF-8 into a login URL built from UrlConfig. The response is parsed into
 * a LoginResponse, and success or failure is posted to the login view's handler.
 */
package unnamed;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.MyApplication;
import cn.sxypay.client3007275.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
    final LoginClickListener2 listener;

    LoginRunnable(LoginClickListener2 loginClickListener2) {
        this.listener = loginClickListener2;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(this.listener.loginView);
            String phoneNo = WeShopLoginView.getPhoneInput(this.listener.loginView).getText().toString();
            String code = WeShopLoginView.getCodeInput(this.listener.loginView).getText().toString();
            String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + UrlConfig.extension + "?phone=" + URLEncoder.encode(phoneNo, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8") + UrlConfig.getCommonParams(activity);
            LoginResponse response = new LoginResponse(HttpClient.request(activity, url, 0, true, false));
            if (response.status.success) {
                // The signed-in user and login string are stored in static fields before the
                // success runnable is posted, so both are set by the time the activity finishes.
                MyApplication.currentUser = response.user;
                UrlConfig.loginString = response.user.loginString;
                WeShopLoginView.getUiHandler(this.listener.loginView).post(new LoginSuccessRunnable(this, response));
            } else {
                WeShopLoginView.getUiHandler(this.listener.loginView).post(new LoginFailureRunnable(this, response));
            }
        } catch (Exception e) {
            // Any exception, whether from encoding, the request or parsing, shows a generic
            // message from a string resource.
            ActionDispatcher.showMessage(WeShopLoginView.getActivity(this.listener.loginView), WeShopLoginView.getActivity(this.listener.loginView).getString(R.string.m199), null);
            e.printStackTrace();
        }
    }
}
