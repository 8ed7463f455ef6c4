package unnamed;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

/**
 * Shows the shop owner's avatar and name in the shop block's header.
 */
final class ShopOwnerLoadedRunnable implements Runnable {
    private ShopOwnerLoadRunnable parent;
    private DetailResponse response;

    /**
     * Pairs the loading task with its answer, so run() can hand the fetched data to that task's
     * view.
     */
    ShopOwnerLoadedRunnable(ShopOwnerLoadRunnable parent, DetailResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showOwner(parent.view, response.data);
    }
}
