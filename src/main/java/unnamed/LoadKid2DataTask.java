package unnamed;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

/**
 * Fetches page data with kid=2. Unlike the other loaders, it updates counts and the last-page flag
 * on this background thread.
 */
public final class LoadKid2DataTask implements Runnable {
    
    final WeShopPersonalCenterView personalView;
    
    public LoadKid2DataTask(WeShopPersonalCenterView personalView) {
        this.personalView = personalView;
    }
    
    @Override
    public final void run() {
        try {
            final String postUrl = WeShopPersonalCenterView.b(this.personalView).pageUrl + "&kid=2";
            PagedResponse result = ApiClient.getHomePage(WeShopPersonalCenterView.getHostContext(this.personalView), postUrl, WeShopPersonalCenterView.q(this.personalView), 20);
            if (result.status.success) {
                // The counts and the list-view flag are written off the UI thread before the
                // success task is posted.
                WeShopPersonalCenterView.e(this.personalView, result.summary.followCount);
                WeShopPersonalCenterView.f(this.personalView, result.summary.fansCount);
                // When the current page equals the last page that this answer reports, the
                // list-view flag is set. Otherwise it is cleared.
                if (WeShopPersonalCenterView.q(this.personalView) == result.pageCount) {
                    WeShopPersonalCenterView.f(this.personalView).a = true;
                } else {
                    WeShopPersonalCenterView.f(this.personalView).a = false;
                }
                WeShopPersonalCenterView.getUiHandler(this.personalView).post(new Kid2SuccessTask(this, result));
            }
        } catch (Exception e) {
            // Any exception only dismisses the progress dialog through the UI handler.
            WeShopPersonalCenterView.getUiHandler(this.personalView).post(new Kid2FailureTask(this));
            e.printStackTrace();
        }
    }
}
