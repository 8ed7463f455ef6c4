/*
 * Loads the user's avatar into the avatar view of a WeShopUserInfoView when run. The image URL is
 * requested from ApiClient at 70 dip converted to pixels, and the same pixel size is passed to the
 * activity's image loader as target width and height.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopUserInfoView;

public final class AvatarLoadTask implements Runnable {
    private WeShopUserInfoView userInfoView;

    public AvatarLoadTask(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void run() {
        // The 70 dip size appears three times; change all three together so the requested and
        // target sizes match.
        WeShopUserInfoView.getActivity(this.userInfoView).imageLoader.loadImage(WeShopUserInfoView.getActivity(this.userInfoView), ApiClient.getImageUrl(WeShopUserInfoView.getActivity(this.userInfoView), WeShopUserInfoView.getUserInfo(this.userInfoView).avatarUrl, DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F)), WeShopUserInfoView.getAvatarView(this.userInfoView), DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), null, 0);
    }
}
