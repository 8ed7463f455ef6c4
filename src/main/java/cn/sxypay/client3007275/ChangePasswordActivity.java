package cn.sxypay.client3007275;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.ChangePasswordView;

/**
 * Hosts the password change form; its workers post their answers through the handler.
 */
public class ChangePasswordActivity extends BaseActivity {
    /**
     * Bound to the main looper, so whatever is posted here runs on the UI thread, whichever thread
     * posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container.addView(new ChangePasswordView(this, this));
    }

    /**
     * The form's workers reach the handler only through this accessor.
     */
    public static Handler getHandler(ChangePasswordActivity activity) {
        return activity.handler;
    }
}
