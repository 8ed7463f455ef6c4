/*
 * Fetches one page of 20 pictures-tab entries, adding &kid=2 to the query's page URL and using the
 * view's current pictures page. On success it sets the follow and fan counts and the last-page
 * flag itself, then posts a Kid2SuccessTask. An exception posts a Kid2FailureTask instead.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

public final class LoadKid2DataTask implements Runnable {
    
    final WeShopPersonalCenterView personalView;
    
    public LoadKid2DataTask(WeShopPersonalCenterView personalView) {
        this.personalView = personalView;
    }
    
    @Override
    public final void run() {
        try {
            final String postUrl = WeShopPersonalCenterView.getQuery(this.personalView).pageUrl + "&kid=2";
            PagedResponse result = ApiClient.getHomePage(WeShopPersonalCenterView.getHostContext(this.personalView), postUrl, WeShopPersonalCenterView.getPicturesPage(this.personalView), 20);
            if (result.status.success) {
                // These view writes happen here in run, before the success task is posted, not
                // inside Kid2SuccessTask.
                WeShopPersonalCenterView.setFollowCount(this.personalView, result.summary.followCount);
                WeShopPersonalCenterView.setFansCount(this.personalView, result.summary.fansCount);
                // When the current page equals the last page that this answer reports, the
                // list-view flag is set. Otherwise it is cleared.
                if (WeShopPersonalCenterView.getPicturesPage(this.personalView) == result.pageCount) {
                    // For example, pictures page 3 with a pageCount of 3 sets the flag, while page
                    // 2 of 3 clears it.
                    WeShopPersonalCenterView.getList(this.personalView).lastPageShown = true;
                } else {
                    WeShopPersonalCenterView.getList(this.personalView).lastPageShown = false;
                }
                WeShopPersonalCenterView.getUiHandler(this.personalView).post(new Kid2SuccessTask(this, result));
            }
        } catch (Exception e) {
            WeShopPersonalCenterView.getUiHandler(this.personalView).post(new Kid2FailureTask(this));
            e.printStackTrace();
        }
    }
}
