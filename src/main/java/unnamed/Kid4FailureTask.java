/*
 * Dismisses the personal center dialog after the fans tab load threw; the fans list and the counts
 * stay as they were.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

final class Kid4FailureTask implements Runnable {
    
    private LoadKid4DataTask task;
    
    Kid4FailureTask(LoadKid4DataTask task) {
        this.task = task;
    }
    
    @Override
    public final void run() {
        WeShopPersonalCenterView.getDialog(this.task.personalView).dismiss();
    }
}
