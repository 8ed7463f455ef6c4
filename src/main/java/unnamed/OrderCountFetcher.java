package unnamed;

import android.view.View;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopUserInfoView;

/**
 * Runs off the UI thread. It asks the server for the order counts and posts them to the UI, or
 * shows the server's message on failure.
 */
public final class OrderCountFetcher implements Runnable {
    final WeShopUserInfoView userInfoView;

    public OrderCountFetcher(WeShopUserInfoView paramWeShopUserInfoView) {
        this.userInfoView = paramWeShopUserInfoView;
    }

    @Override
    public final void run() {
        try {
            BaseActivity localBaseActivity = WeShopUserInfoView.getActivity(this.userInfoView);
            // The URL is the server base plus the order number path, the configured suffix and the
            // common query parameters.
            String strUrl = UrlConfig.getBaseUrl(localBaseActivity, "") + "/weshop/order/wsordernumber." + UrlConfig.extension + "?" + UrlConfig.getCommonParams(localBaseActivity);
            OrderCountResponse localOrderCountResponse = new OrderCountResponse(HttpClient.request(localBaseActivity, strUrl, 0, true, false));
            if (localOrderCountResponse.status.success) {
                WeShopUserInfoView.getUiHandler(this.userInfoView).post(new OrderCountUpdater(this, localOrderCountResponse));
            } else {
                // showMessage is called from this worker thread.
                WeShopUserInfoView.showMessage(this.userInfoView, WeShopUserInfoView.getActivity(this.userInfoView), localOrderCountResponse.status.message);
            }
        } catch (Exception e) {
            // On an exception the loading view is hidden and the failure is told.
            WeShopUserInfoView.getUiHandler(this.userInfoView).post(() -> WeShopUserInfoView.getLoadingView(this.userInfoView).setVisibility(View.GONE));
            WeShopUserInfoView.showMessage(this.userInfoView, WeShopUserInfoView.getActivity(this.userInfoView), WeShopUserInfoView.getActivity(this.userInfoView).getString(R.string.m199));
            e.printStackTrace();
        }
    }
}
