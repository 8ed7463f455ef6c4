package unnamed;

import android.content.Intent;

import cn.sxypay.client3007275.view.WeShopUserInfoView;

/**
 * Handles results for request code 60234 and reacts according to the action type that was last
 * recorded on the user info view.
 */
public final class UserInfoActivityResultListener implements ActivityResultListener {
    final WeShopUserInfoView userInfoView;

    public UserInfoActivityResultListener(WeShopUserInfoView paramWeShopUserInfoView) {
        this.userInfoView = paramWeShopUserInfoView;
    }

    @Override
    public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        boolean fromUserInfo;
        if (paramInt1 == 60234) {
            // The result intent can close this screen too, but only with result 10099 and the
            // isFromUserInfo flag set.
            if ((paramInt2 == 10099) && (paramIntent != null)) {
                fromUserInfo = paramIntent.getBooleanExtra("isFromUserInfo", false);
                if (fromUserInfo)
                    WeShopUserInfoView.getActivity(this.userInfoView).finish();
            }
            // Both action type checks still run after finish(), so the refresh or re-fetch can
            // start on a finishing activity.
            if (WeShopUserInfoView.getActionType(this.userInfoView) == 232)
                WeShopUserInfoView.refresh(this.userInfoView);
            if (WeShopUserInfoView.getActionType(this.userInfoView) != 200009)
                return;
            // The user info is fetched on a new thread because it is a network call;
            // UserInfoFetcher posts any UI update back to the UI handler.
            new Thread(new UserInfoFetcher(this)).start();
        }
    }
}
