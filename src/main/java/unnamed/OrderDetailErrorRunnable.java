/*
 * Posted to the UI thread when the detail request returns an unsuccessful status. It shows an
 * error dialog carrying that status's message from the stored order detail.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopOrderDetailPage;

final class OrderDetailErrorRunnable implements Runnable
{
    private OrderDetailLoader parent;
    
    OrderDetailErrorRunnable(final OrderDetailLoader parent) {
        this.parent = parent;
    }
    
    @Override
    public final void run() {
        WeShopOrderDetailPage.showErrorDialog(this.parent.activity, WeShopOrderDetailPage.getHostActivity(this.parent.activity), WeShopOrderDetailPage.getOrderDetail(this.parent.activity).status.message);
    }
}
