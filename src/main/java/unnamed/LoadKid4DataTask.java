/*
 * Fetches one page of 20 fans-tab entries, adding &kid=4 to the query's page URL and using the
 * view's current fans page. It then posts a Kid4SuccessTask to the UI handler, or a
 * Kid4FailureTask if the call throws.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

public final class LoadKid4DataTask implements Runnable {
    
    final WeShopPersonalCenterView personalView;
    
    public LoadKid4DataTask(WeShopPersonalCenterView personalView) {
        this.personalView = personalView;
    }
    
    @Override
    public final void run() {
        try {
            final String postUrl = WeShopPersonalCenterView.getQuery(this.personalView).pageUrl + "&kid=4";
            PagedResponse result = ApiClient.getHomePage(WeShopPersonalCenterView.getHostContext(this.personalView), postUrl, WeShopPersonalCenterView.getFansPage(this.personalView), 20);
            // An unsuccessful status posts neither task.
            if (result.status.success) {
                WeShopPersonalCenterView.getUiHandler(this.personalView).post(new Kid4SuccessTask(this, result));
            }
        } catch (Exception e) {
            WeShopPersonalCenterView.getUiHandler(this.personalView).post(new Kid4FailureTask(this));
            e.printStackTrace();
        }
    }
}
