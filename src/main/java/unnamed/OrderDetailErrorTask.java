/*
 * Posted to the UI thread from OrderDetailLoader's catch block. It shows the error dialog with the
 * exception's message, which Exception allows to be null.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask implements Runnable
{
    private Exception error;
    private OrderDetailLoader parent;
    
    OrderDetailErrorTask(final OrderDetailLoader parent, final Exception error) {
        this.parent = parent;
        this.error = error;
    }
    
    @Override
    public final void run() {
        WeShopOrderDetailPage.showErrorDialog(this.parent.activity, WeShopOrderDetailPage.getHostActivity(this.parent.activity), this.error.getMessage());
    }
}
