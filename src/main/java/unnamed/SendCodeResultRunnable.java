/*
 * Posted to the login view's UI handler when sending a code fails. It shows the result message
 * through the login view, reached via the SendCodeRunnable and its listener.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopLoginView;

final class SendCodeResultRunnable implements Runnable {
    private SendCodeRunnable parent;
    private ApiResult2 result;

    SendCodeResultRunnable(SendCodeRunnable sendCodeRunnable, ApiResult2 apiResult2) {
        this.parent = sendCodeRunnable;
        this.result = apiResult2;
    }

    @Override
    public final void run() {
        WeShopLoginView.showMessage(this.parent.listener.loginView, WeShopLoginView.getActivity(this.parent.listener.loginView), this.result.message);
    }
}
