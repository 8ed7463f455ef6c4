/*
 * Fetches one page of 20 follows-tab entries, adding &kid=3 to the query's page URL and using the
 * view's current follows page. It then posts a Kid3SuccessTask to the UI handler, or a
 * Kid3FailureTask if the call throws.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

public final class LoadKid3DataTask implements Runnable {
    
    final WeShopPersonalCenterView personalView;
    
    public LoadKid3DataTask(WeShopPersonalCenterView personalView) {
        this.personalView = personalView;
    }
    
    @Override
    public final void run() {
        try {
            final String postUrl = WeShopPersonalCenterView.getQuery(this.personalView).pageUrl + "&kid=3";
            PagedResponse result = ApiClient.getHomePage(WeShopPersonalCenterView.getHostContext(this.personalView), postUrl, WeShopPersonalCenterView.getFollowsPage(this.personalView), 20);
            // An unsuccessful status posts neither task.
            if (result.status.success) {
                WeShopPersonalCenterView.getUiHandler(this.personalView).post(new Kid3SuccessTask(this, result));
            }
        } catch (Exception e) {
            WeShopPersonalCenterView.getUiHandler(this.personalView).post(new Kid3FailureTask(this));
            e.printStackTrace();
        }
    }
}
