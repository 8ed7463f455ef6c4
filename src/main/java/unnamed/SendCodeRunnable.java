/*
 * Requests a login code for the entered phone number. The number is URL-encoded as UTF-8 into a
 * send-code URL built from UrlConfig, and the response's status is taken from an ApiResult. A
 * failed status is posted to the login view's handler.
 */
package unnamed;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeRunnable implements Runnable {
    final SendCodeClickListener listener;

    SendCodeRunnable(SendCodeClickListener sendCodeClickListener) {
        this.listener = sendCodeClickListener;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(this.listener.loginView);
            String phoneNo = WeShopLoginView.getPhoneInput(this.listener.loginView).getText().toString();
            String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + UrlConfig.extension + "?phone=" + URLEncoder.encode(phoneNo, "UTF-8") + UrlConfig.getCommonParams(activity);
            ApiResult2 result = new ApiResult(HttpClient.request(activity, url, 0, true, false)).status;
            // Only failures are reported; a successful send shows nothing.
            if (!result.success) {
                WeShopLoginView.getUiHandler(this.listener.loginView).post(new SendCodeResultRunnable(this, result));
            }
        } catch (Exception e) {
            // Any exception, whether from encoding, the request or parsing, shows a generic
            // message from a string resource.
            ActionDispatcher.showMessage(WeShopLoginView.getActivity(this.listener.loginView), WeShopLoginView.getActivity(this.listener.loginView).getString(R.string.m199), null);
            e.printStackTrace();
        }
    }
}
