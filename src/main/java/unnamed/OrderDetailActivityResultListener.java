/*
 * Reacts only to results for request code 60234 by passing the result code to an
 * OrderDetailPayTask on a new thread. That task starts the page's load task again when the code is
 * 60235.
 */
package unnamed;

import android.content.Intent;

import cn.sxypay.client3007275.view.WeShopOrderDetailPage;

public final class OrderDetailActivityResultListener implements ActivityResultListener
{
    /**
     * Package-visible so that OrderDetailPayTask can reach the page.
     */
    final WeShopOrderDetailPage page;
    
    public OrderDetailActivityResultListener(final WeShopOrderDetailPage page) {
        this.page = page;
    }
    
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Any other request code is ignored.
        if (requestCode == 60234) {
            new Thread(new OrderDetailPayTask(this, resultCode)).start();
        }
    }
}
