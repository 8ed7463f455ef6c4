/*
 * Applies an OrderCountResponse to the user-info screen on the UI thread, where OrderCountFetcher
 * posts it. It hides the loading view, then handles each of the five counts the same way. A count
 * above zero shows its badge with the number as text; zero or a negative count hides the badge.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopUserInfoView;

final class OrderCountUpdater implements Runnable {
    /**
     * Kept only to reach the user-info view through the fetcher's field.
     */
    private OrderCountFetcher fetcher;
    private OrderCountResponse result;

    OrderCountUpdater(OrderCountFetcher fetcher, OrderCountResponse result) {
        this.fetcher = fetcher;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.getLoadingView(this.fetcher.userInfoView).setVisibility(View.GONE);
        // Example: a firstCount of 3 shows the first badge reading "3"; a firstCount of 0 hides
        // it, so a badge from an earlier result does not stay on screen.
        if (this.result.firstCount > 0) {
            WeShopUserInfoView.getFirstBadge(this.fetcher.userInfoView).setVisibility(View.VISIBLE);
            // Concatenating with an empty string makes the int into text; passing the bare int
            // would select the setText overload that takes a resource id.
            WeShopUserInfoView.getFirstBadge(this.fetcher.userInfoView).setText(this.result.firstCount + "");
        } else {
            WeShopUserInfoView.getFirstBadge(this.fetcher.userInfoView).setVisibility(View.GONE);
        }
        // The remaining blocks repeat the same rule for the other badges, so a change to the rule
        // has to be made in all five.
        if (this.result.secondCount > 0) {
            WeShopUserInfoView.getSecondBadge(this.fetcher.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getSecondBadge(this.fetcher.userInfoView).setText(this.result.secondCount + "");
        } else {
            WeShopUserInfoView.getSecondBadge(this.fetcher.userInfoView).setVisibility(View.GONE);
        }
        if (this.result.thirdCount > 0) {
            WeShopUserInfoView.getThirdBadge(this.fetcher.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getThirdBadge(this.fetcher.userInfoView).setText(this.result.thirdCount + "");
        } else {
            WeShopUserInfoView.getThirdBadge(this.fetcher.userInfoView).setVisibility(View.GONE);
        }
        if (this.result.fourthCount > 0) {
            WeShopUserInfoView.getFourthBadge(this.fetcher.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getFourthBadge(this.fetcher.userInfoView).setText(this.result.fourthCount + "");
        } else {
            WeShopUserInfoView.getFourthBadge(this.fetcher.userInfoView).setVisibility(View.GONE);
        }
        if (this.result.fifthCount > 0) {
            WeShopUserInfoView.getFifthBadge(this.fetcher.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getFifthBadge(this.fetcher.userInfoView).setText(this.result.fifthCount + "");
        } else {
            WeShopUserInfoView.getFifthBadge(this.fetcher.userInfoView).setVisibility(View.GONE);
        }
    }
}
