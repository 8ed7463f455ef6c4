/*
 * When the bound view is tapped, dispatches the action of the first product in a category's
 * detail, using the user-info view's activity.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopUserInfoView;

public final class ProductClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;
    private CategoryInfo item;

    public ProductClickListener(WeShopUserInfoView paramWeShopUserInfoView, CategoryInfo paramCategoryInfo) {
        this.userInfoView = paramWeShopUserInfoView;
        this.item = paramCategoryInfo;
    }

    @Override
    public final void onClick(View paramView) {
        // Only element 0 is used; the product list must hold at least one product, or get throws.
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.userInfoView), ((ProductInfo) this.item.detail.products.get(0)).action, null);
    }
}
