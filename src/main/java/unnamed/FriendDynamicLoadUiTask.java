/*
 * Runs on the view's handler after a load-more fetch. It appends the new dynamics to the view's
 * list, points the adapter at that list, notifies the adapter and refreshes the view.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopFriendDynamicView;

final class FriendDynamicLoadUiTask implements Runnable {

    private FriendDynamicLoadMoreTask task;
    private FriendDynamicPage response;

    FriendDynamicLoadUiTask(FriendDynamicLoadMoreTask task, FriendDynamicPage response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        // An empty page adds nothing, but the adapter is still notified and the view refreshed.
        if (response.dynamics.size() > 0) {
            WeShopFriendDynamicView.getItems(task.view).addAll(response.dynamics);
        }
        WeShopFriendDynamicView.getAdapter(task.view).items = WeShopFriendDynamicView.getItems(task.view);
        WeShopFriendDynamicView.getAdapter(task.view).notifyDataSetChanged();
        WeShopFriendDynamicView.refreshView(task.view);
    }
}
