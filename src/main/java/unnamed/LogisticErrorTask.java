/*
 * Posted when a logistics query returns without success. It shows the response's status message
 * through the logistic view's error display, using the view's context.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopLogisticView;

final class LogisticErrorTask implements Runnable {

    private LogisticResultTask task;

    LogisticErrorTask(LogisticResultTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopLogisticView.showError(this.task.loader.holder.logisticView, WeShopLogisticView.getContext(this.task.loader.holder.logisticView), this.task.result.status.message);
    }
}
