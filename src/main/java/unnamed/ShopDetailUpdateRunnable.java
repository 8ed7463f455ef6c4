/*
 * Passes the bundle's detail.data, together with the page's activity, to the detail page's
 * setItems. It is a Runnable, so a caller can post it.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

final class ShopDetailUpdateRunnable implements Runnable {
    private ShopDetailController wrapper;
    private ShopDetailBundle item;

    ShopDetailUpdateRunnable(ShopDetailController controller, ShopDetailBundle bundle) {
        wrapper = controller;
        item = bundle;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.setItems(wrapper.pageHolder.page,
                WeShopDetailPageView.getActivity(wrapper.pageHolder.page), item.detail.data);
    }
}
