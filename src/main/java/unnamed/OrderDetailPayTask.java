/*
 * Checks the activity result code and, only when it is 60235, starts another thread running the
 * page's load task. Any other code does nothing.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopOrderDetailPage;

final class OrderDetailPayTask implements Runnable
{
    private int resultCode;
    private OrderDetailActivityResultListener owner;
    
    OrderDetailPayTask(final OrderDetailActivityResultListener owner, final int resultCode) {
        this.owner = owner;
        this.resultCode = resultCode;
    }
    
    @Override
    public final void run() {
        if (this.resultCode == 60235) {
            new Thread(WeShopOrderDetailPage.getLoadTask(this.owner.page)).start();
        }
    }
}
