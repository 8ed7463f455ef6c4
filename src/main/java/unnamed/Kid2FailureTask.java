/*
 * Dismisses the personal center dialog after the pictures tab load threw; the picture list is left
 * unchanged.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

final class Kid2FailureTask implements Runnable {
    
    private LoadKid2DataTask task;
    
    Kid2FailureTask(LoadKid2DataTask task) {
        this.task = task;
    }
    
    @Override
    public final void run() {
        WeShopPersonalCenterView.getDialog(this.task.personalView).dismiss();
    }
}
