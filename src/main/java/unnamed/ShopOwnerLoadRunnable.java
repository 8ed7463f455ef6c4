/*
 * Fetches the detail for the shop owner's hpUid. On success it posts ShopOwnerLoadedRunnable to
 * the header view, so the result is applied on the UI thread. A failed status or an exception
 * changes nothing the user can see.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

public final class ShopOwnerLoadRunnable implements Runnable {
    final WeShopDetailPageView view;

    public ShopOwnerLoadRunnable(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            DetailResponse response = ApiClient.fetchDetail(view.getContext(),
                    WeShopDetailPageView.getModel(view).shop.owner.hpUid);
            if (response.status.success) {
                WeShopDetailPageView.getHeaderView(view).post(
                        new ShopOwnerLoadedRunnable(this, response));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
