/*
 * Reloads the user info on a worker thread. A UserInfoUpdater is posted to the view's UI handler
 * only when the response status is successful. A failed status changes nothing, and an exception
 * is only printed.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopUserInfoView;

final class UserInfoFetcher implements Runnable {
    final UserInfoActivityResultListener listener;

    UserInfoFetcher(UserInfoActivityResultListener paramUserInfoActivityResultListener) {
        this.listener = paramUserInfoActivityResultListener;
    }

    @Override
    public final void run() {
        try {
            UserInfoResponse response = ApiClient.getUserInfo(WeShopUserInfoView.getActivity(this.listener.userInfoView));
            if (response.status.success) {
                WeShopUserInfoView.getUiHandler(this.listener.userInfoView).post(new UserInfoUpdater(this, response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
