/*
 * Starts a login on click: it hides the soft keyboard using the code input's window token, then
 * runs LoginRunnable on a new thread so the network request stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopLoginView;

public final class LoginClickListener2 implements View.OnClickListener {
    final WeShopLoginView loginView;

    public LoginClickListener2(WeShopLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public final void onClick(View view) {
        WeShopLoginView.getInputManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.loginView).getWindowToken(), 0);
        new Thread(new LoginRunnable(this)).start();
    }
}
