/*
 * Pull-to-refresh counterpart of the load-more task. It always requests page 1 with page size 20,
 * records the paging fields and the no-more-data flag on the view, and posts
 * FriendDynamicRefreshUiTask after 2000 ms to replace the list. Exceptions are printed and change
 * nothing.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopFriendDynamicView;

public final class FriendDynamicRefreshTask implements Runnable {

    final WeShopFriendDynamicView view;

    public FriendDynamicRefreshTask(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            FriendDynamicPage response = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getHostContext(this.view),
                    1, 20);
            if (response.status.success) {
                WeShopFriendDynamicView.setCurrentPage(this.view, response.paging.pageIndex);
                WeShopFriendDynamicView.setTotalPages(this.view, response.paging.pageCount);
                // With a single page, index 1 of 1, the no-more-data flag is set straight after a
                // refresh.
                if (WeShopFriendDynamicView.getCurrentPage(this.view) == WeShopFriendDynamicView.getTotalPages(this.view)) {
                    WeShopFriendDynamicView.getRefreshState(this.view).noMoreData = true;
                } else {
                    WeShopFriendDynamicView.getRefreshState(this.view).noMoreData = false;
                }

                WeShopFriendDynamicView.getHandler(this.view).postDelayed(new FriendDynamicRefreshUiTask(this, response), 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
