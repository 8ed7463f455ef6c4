/*
 * Runs on the view's handler after a refresh fetch. It resets the current page to 1, clears the
 * old items and installs the response's dynamics as the view's items. It then rebinds and notifies
 * the adapter and refreshes the view.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopFriendDynamicView;

final class FriendDynamicRefreshUiTask implements Runnable {

    private FriendDynamicRefreshTask task;
    private FriendDynamicPage response;

    FriendDynamicRefreshUiTask(FriendDynamicRefreshTask task, FriendDynamicPage response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        WeShopFriendDynamicView.setCurrentPage(task.view, 1);
        WeShopFriendDynamicView.getItems(task.view).clear();
        WeShopFriendDynamicView.setItems(task.view, response.dynamics);
        // The adapter is pointed at the list just set, so it shows the new page rather than the
        // cleared one.
        WeShopFriendDynamicView.getAdapter(task.view).items = WeShopFriendDynamicView.getItems(task.view);
        WeShopFriendDynamicView.getAdapter(task.view).notifyDataSetChanged();
        WeShopFriendDynamicView.refreshView(task.view);
    }
}
