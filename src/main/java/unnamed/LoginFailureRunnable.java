/*
 * Posted to the login view's UI handler after a rejected login. It toasts the response's status
 * message, reaching the activity through the LoginRunnable and its click listener.
 */
package unnamed;

import android.widget.Toast;

import cn.sxypay.client3007275.view.WeShopLoginView;

final class LoginFailureRunnable implements Runnable {
    private LoginRunnable parent;
    private LoginResponse response;

    LoginFailureRunnable(LoginRunnable loginThread, LoginResponse response) {
        this.parent = loginThread;
        this.response = response;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopLoginView.getActivity(this.parent.listener.loginView), this.response.status.message, Toast.LENGTH_SHORT).show();
    }
}
