/*
 * Reacts to results from screens started from the user-info view with request code 60234. Result
 * 10099 with isFromUserInfo set closes the user-info activity. After that, the action type last
 * recorded on the view decides the follow-up: 232 refreshes the view, and 200009 starts a
 * UserInfoFetcher thread to reload the user info.
 */
package unnamed;

import android.content.Intent;

import cn.sxypay.client3007275.view.WeShopUserInfoView;

public final class UserInfoActivityResultListener implements ActivityResultListener {
    final WeShopUserInfoView userInfoView;

    public UserInfoActivityResultListener(WeShopUserInfoView paramWeShopUserInfoView) {
        this.userInfoView = paramWeShopUserInfoView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean fromUserInfo;
        if (requestCode == 60234) {
            if ((resultCode == 10099) && (data != null)) {
                fromUserInfo = data.getBooleanExtra("isFromUserInfo", false);
                if (fromUserInfo)
                    WeShopUserInfoView.getActivity(this.userInfoView).finish();
            }
            // These checks still run after finish is requested above, because finish does not end
            // this method.
            if (WeShopUserInfoView.getActionType(this.userInfoView) == 232)
                WeShopUserInfoView.refresh(this.userInfoView);
            if (WeShopUserInfoView.getActionType(this.userInfoView) != 200009)
                return;
            new Thread(new UserInfoFetcher(this)).start();
        }
    }
}
