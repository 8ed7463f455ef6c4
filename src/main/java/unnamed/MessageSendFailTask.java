/*
 * Posted when sending a message gets an unsuccessful response. It shows the response's status
 * message through the history view's error display with the view's activity. The typed input is
 * left as it is.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopMessageHistroyListView;

final class MessageSendFailTask implements Runnable {

    private MessageSendTask task;
    private MessageResponse response;

    MessageSendFailTask(MessageSendTask task, MessageResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.showError(this.task.owner.historyView, WeShopMessageHistroyListView.getActivity(this.task.owner.historyView), this.response.status.message);
    }
}
