package cn.sxypay.client3007275;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.LoginView;

/**
 * Hosts the password login form; its workers post their answers through the handler.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Bound to the main looper, so a posted answer runs on the UI thread whatever thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container.addView(new LoginView(this, this));
    }

    public static Handler getHandler(LoginActivity activity) {
        return activity.handler;
    }
}
