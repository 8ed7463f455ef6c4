/*
 * Applies a reloaded UserInfoResponse on the UI thread. It stores the response's featured info on
 * the view, then shows the featured layout and fills it through showFeatured when a featured entry
 * exists; otherwise it hides the layout.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopUserInfoView;

final class UserInfoUpdater implements Runnable {
    private UserInfoFetcher fetcher;
    private UserInfoResponse result;

    UserInfoUpdater(UserInfoFetcher paramUserInfoFetcher, UserInfoResponse paramUserInfoResponse) {
        this.fetcher = paramUserInfoFetcher;
        this.result = paramUserInfoResponse;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.setFeaturedInfo(this.fetcher.listener.userInfoView, this.result.featuredInfo);
        // Both the info and its featured entry are checked, so a response that lacks either one
        // hides the section instead of failing on null.
        if ((WeShopUserInfoView.getFeaturedInfo(this.fetcher.listener.userInfoView) != null) && (WeShopUserInfoView.getFeaturedInfo(this.fetcher.listener.userInfoView).featured != null)) {
            WeShopUserInfoView.getFeaturedLayout(this.fetcher.listener.userInfoView).setVisibility(View.VISIBLE);
            this.fetcher.listener.userInfoView.showFeatured(WeShopUserInfoView.getFeaturedInfo(this.fetcher.listener.userInfoView).featured, WeShopUserInfoView.getFeaturedInfo(this.fetcher.listener.userInfoView).featured.content);
        } else {
            WeShopUserInfoView.getFeaturedLayout(this.fetcher.listener.userInfoView).setVisibility(View.GONE);
        }
    }
}
