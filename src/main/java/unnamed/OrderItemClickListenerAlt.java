/*
 * Behaves like OrderItemClickListener: each click dispatches the action given at construction
 * through the detail page's host activity, with null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopOrderDetailPage;

public final class OrderItemClickListenerAlt implements View.OnClickListener
{
    private ActionItem item;
    private WeShopOrderDetailPage activity;
    
    public OrderItemClickListenerAlt(final WeShopOrderDetailPage activity, final ActionItem item) {
        this.activity = activity;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        ActionDispatcher.dispatch(WeShopOrderDetailPage.getHostActivity(this.activity), this.item, null);
    }
}
