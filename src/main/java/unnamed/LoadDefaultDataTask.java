/*
 * Fetches one page of 20 entries for the default tab, using the query's page URL and the view's
 * current default page. It then posts a DefaultSuccessTask to the view's UI handler, or a
 * DefaultFailureTask if the call throws.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

public final class LoadDefaultDataTask implements Runnable {
    
    final WeShopPersonalCenterView personalView;
    
    public LoadDefaultDataTask(WeShopPersonalCenterView personalView) {
        this.personalView = personalView;
    }
    
    @Override
    public final void run() {
        try {
            final String postUrl = WeShopPersonalCenterView.getQuery(this.personalView).pageUrl;
            PagedResponse result = ApiClient.getHomePage(WeShopPersonalCenterView.getHostContext(this.personalView), postUrl, WeShopPersonalCenterView.getDefaultPage(this.personalView), 20);
            // A response whose status is not successful posts neither task.
            if (result.status.success) {
                WeShopPersonalCenterView.getUiHandler(this.personalView).post(new DefaultSuccessTask(this, result));
            }
        } catch (Exception e) {
            WeShopPersonalCenterView.getUiHandler(this.personalView).post(new DefaultFailureTask(this));
            e.printStackTrace();
        }
    }
}
