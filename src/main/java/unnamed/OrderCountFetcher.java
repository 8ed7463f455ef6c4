/*
 * Fetches the order counts for the user-info screen on a worker thread. The request URL is built
 * from UrlConfig's base URL, the wsordernumber path with UrlConfig.extension, and the common query
 * parameters. The reply is parsed into an OrderCountResponse. On success an OrderCountUpdater is
 * posted to the view's UI handler to draw the badges; a failed status shows the server's message.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopUserInfoView;

public final class OrderCountFetcher implements Runnable {
    /**
     * Package-visible so OrderCountUpdater can reach the view through this fetcher.
     */
    final WeShopUserInfoView userInfoView;

    public OrderCountFetcher(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopUserInfoView.getActivity(this.userInfoView);
            String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/order/wsordernumber." + UrlConfig.extension + "?" + UrlConfig.getCommonParams(activity);
            OrderCountResponse response = new OrderCountResponse(HttpClient.request(activity, url, 0, true, false));
            if (response.status.success) {
                // Posted to the UI handler because the badge views may only be changed on the UI
                // thread.
                WeShopUserInfoView.getUiHandler(this.userInfoView).post(new OrderCountUpdater(this, response));
            } else {
                WeShopUserInfoView.showMessage(this.userInfoView, WeShopUserInfoView.getActivity(this.userInfoView), response.status.message);
            }
        } catch (Exception e) {
            // On an exception the loading view is hidden and the failure is told.
            WeShopUserInfoView.getUiHandler(this.userInfoView).post(() -> WeShopUserInfoView.getLoadingView(this.userInfoView).setVisibility(View.GONE));
            WeShopUserInfoView.showMessage(this.userInfoView, WeShopUserInfoView.getActivity(this.userInfoView), WeShopUserInfoView.getActivity(this.userInfoView).getString(R.string.m199));
            e.printStackTrace();
        }
    }
}
