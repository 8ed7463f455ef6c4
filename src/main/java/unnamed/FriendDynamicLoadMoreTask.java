/*
 * Fetches a further page of friend dynamics, 20 entries per page, off the UI thread. It records
 * the returned page index and page count on the view and removes empty type 4 entries. It then
 * posts FriendDynamicLoadUiTask through the view's handler. An unsuccessful response or an
 * exception leaves the view as it was.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadMoreTask implements Runnable {

    final WeShopFriendDynamicView view;

    public FriendDynamicLoadMoreTask(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // Requests the view's stored current page. The index that the response reports then
            // overwrites it.
            FriendDynamicPage response = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getHostContext(this.view),
                    WeShopFriendDynamicView.getCurrentPage(this.view), 20);

            if (response.status.success) {
                WeShopFriendDynamicView.setCurrentPage(this.view, response.paging.pageIndex);
                WeShopFriendDynamicView.setTotalPages(this.view, response.paging.pageCount);
                // Reaching the last page, for example index 3 of 3, sets the flag that no more
                // data is left.
                if (WeShopFriendDynamicView.getCurrentPage(this.view) == WeShopFriendDynamicView.getTotalPages(this.view)) {
                    WeShopFriendDynamicView.getRefreshState(this.view).noMoreData = true;
                } else {
                    WeShopFriendDynamicView.getRefreshState(this.view).noMoreData = false;
                }

                // Drop type 4 entries that have no content
                for (int i=0;i<response.dynamics.size();i++) {
                    if (((FriendDynamic) response.dynamics.get(i)).type == 4 && ((FriendDynamic) response.dynamics.get(i)).detail.content == null) {
                        response.dynamics.remove(i);
                        // Stepping i back after a removal keeps the element that shifted into slot
                        // i from being skipped.
                        i--;
                    }
                }

                // The list update runs on the view's handler after a 2000 ms delay.
                WeShopFriendDynamicView.getHandler(this.view).postDelayed(new FriendDynamicLoadUiTask(this, response), 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
