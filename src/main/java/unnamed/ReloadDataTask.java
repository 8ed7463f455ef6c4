/*
 * Runs on the thread that PersonalCenterResultListener starts and fetches page 1 of 20 from the
 * query's page URL. On success it stores the response's extra as the member state and posts a
 * ReloadUiUpdateTask.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

final class ReloadDataTask implements Runnable {
    
    final PersonalCenterResultListener owner;
    
    ReloadDataTask(PersonalCenterResultListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        try {
            PagedResponse result = ApiClient.getHomePage(WeShopPersonalCenterView.getHostContext(this.owner.personalView), WeShopPersonalCenterView.getQuery(this.owner.personalView).pageUrl, 1, 20);
            if (result.status.success) {
                WeShopPersonalCenterView.setMemberState(this.owner.personalView, result.extra);
                WeShopPersonalCenterView.getUiHandler(this.owner.personalView).post(new ReloadUiUpdateTask(this));
            }
        } catch (Exception e) {
            // An exception is only printed, and no UI task is posted.
            e.printStackTrace();
        }
    }
}
