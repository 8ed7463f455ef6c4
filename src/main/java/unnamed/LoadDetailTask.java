/*
 * Fetches the user detail from the member state's session URL. On a successful status it posts a
 * LoadDetailRunnable with the response to the view's UI handler.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

public final class LoadDetailTask implements Runnable {
    
    final WeShopPersonalCenterView personalView;
    
    public LoadDetailTask(WeShopPersonalCenterView personalView) {
        this.personalView = personalView;
    }
    
    @Override
    public final void run() {
        try {
            DetailResponse result = ApiClient.fetchUserDetail(WeShopPersonalCenterView.getHostContext(this.personalView), WeShopPersonalCenterView.getMemberState(this.personalView).session.url);
            if (result.status.success) {
                WeShopPersonalCenterView.getUiHandler(this.personalView).post(new LoadDetailRunnable(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
