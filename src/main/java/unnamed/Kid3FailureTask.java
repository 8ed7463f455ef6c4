/*
 * Dismisses the personal center dialog after the follows tab load threw; the follows list is left
 * as it was.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

final class Kid3FailureTask implements Runnable {
    
    private LoadKid3DataTask task;
    
    Kid3FailureTask(LoadKid3DataTask task) {
        this.task = task;
    }
    
    @Override
    public final void run() {
        WeShopPersonalCenterView.getDialog(this.task.personalView).dismiss();
    }
}
