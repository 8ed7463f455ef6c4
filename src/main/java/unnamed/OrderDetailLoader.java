/*
 * Loads the order detail on a background thread for the session user and stores it on the page
 * before checking its status. An unsuccessful status posts an error dialog. Otherwise
 * showOrderDetail is called from this same thread. Any exception, including one thrown by
 * showOrderDetail, is printed and reported through OrderDetailErrorTask.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopOrderDetailPage;

public final class OrderDetailLoader implements Runnable
{
    /**
     * Package-visible so that the two error runnables can reach the page.
     */
    final WeShopOrderDetailPage activity;
    
    public OrderDetailLoader(final WeShopOrderDetailPage activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        try {
            WeShopOrderDetailPage.setOrderDetail(this.activity, ApiClient.requestOrderDetail(WeShopOrderDetailPage.getHostActivity(this.activity), WeShopOrderDetailPage.getHostActivity(this.activity).session.userId));
            if (!WeShopOrderDetailPage.getOrderDetail(this.activity).status.success) {
                WeShopOrderDetailPage.getUiHandler(this.activity).post(new OrderDetailErrorRunnable(this));
                return;
            }
            this.activity.showOrderDetail();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            WeShopOrderDetailPage.getUiHandler(this.activity).post(new OrderDetailErrorTask(this, ex));
        }
    }
}
