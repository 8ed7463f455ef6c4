/*
 * Opens the coupon dialog for one cart group when its row is tapped. It reads that group's option
 * and coupon lists from the cart view at click time, so any changes made after binding are seen.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopOrderCartView;

final class CouponClickListener implements View.OnClickListener
{
    private CartListAdapter adapter;
    private CartItem item;
    
    CouponClickListener(final CartListAdapter adapter, final CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        WeShopOrderCartView.showCouponDialog(this.adapter.cartView, this.item.groupId, this.adapter.cartView.optionMap.get(Integer.valueOf(this.item.groupId)), this.adapter.cartView.couponMap.get(Integer.valueOf(this.item.groupId)));
    }
}
