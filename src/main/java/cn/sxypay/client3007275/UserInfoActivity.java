/*
 * Fetches the signed-in user's details on a background thread and builds the account view from
 * them on the main thread. A failed status is shown as a message instead of a page.
 */
package cn.sxypay.client3007275;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.sxypay.client3007275.view.WeShopUserInfoView;
import unnamed.ActionDispatcher;
import unnamed.ApiClient;
import unnamed.UserInfoResponse;

/**
 * The account page: loads the signed-in user, then shows the page.
 */
public class UserInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle(getString(R.string.maccount_user_info));
        // The handler is bound to the main looper, so the view work posted from the worker thread
        // runs on the thread that may change views.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final UserInfoResponse response = ApiClient.getUserInfo(this);
                handler.post(() -> {
                    // On a failed status no view is created, so the container stays empty.
                    if (!response.status.success) {
                        ActionDispatcher.showMessage(this, response.status.message, response.status);
                        return;
                    }
                    pageView = new WeShopUserInfoView(this, response);
                    container.addView(pageView);
                });
            } catch (Exception e) {
                ActionDispatcher.showMessage(this, getString(R.string.m199), null);
            }
        }).start();
    }
}
