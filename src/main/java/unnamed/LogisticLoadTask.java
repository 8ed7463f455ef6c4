/*
 * Background step of a logistics query. It fetches tracking data for the order of the item held by
 * the tab listener, dismisses the progress dialog, and posts LogisticResultTask with the response
 * on the view's handler.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopLogisticView;

final class LogisticLoadTask implements Runnable {

    final LogisticTabClickListener holder;

    LogisticLoadTask(LogisticTabClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            LogisticResult response = ApiClient.getLogistic(WeShopLogisticView.getContext(this.holder.logisticView), this.holder.item.orderId);
            // The dialog is dismissed on both the normal path and the exception path, so it does
            // not stay open after the request ends.
            WeShopLogisticView.getProgressDialog(this.holder.logisticView).dismiss();
            WeShopLogisticView.getHandler(this.holder.logisticView).post(new LogisticResultTask(this, response));
        } catch (Exception e) {
            WeShopLogisticView.getProgressDialog(this.holder.logisticView).dismiss();
            e.printStackTrace();
            // A request that does not get through is told the way the first load tells it.
            ActionDispatcher.showMessage(WeShopLogisticView.getContext(this.holder.logisticView), WeShopLogisticView.getContext(this.holder.logisticView).getString(R.string.m199), null);
        }
    }
}
