/*
 * Dismisses the personal center dialog after the default page load threw; the list and the counts
 * are left as they were.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

final class DefaultFailureTask implements Runnable {
    
    private LoadDefaultDataTask task;
    
    DefaultFailureTask(LoadDefaultDataTask task) {
        this.task = task;
    }
    
    @Override
    public final void run() {
        WeShopPersonalCenterView.getDialog(this.task.personalView).dismiss();
    }
}
