/*
 * Dispatches one action, fixed at construction, through the detail page's host activity whenever
 * the view is clicked. The action is either given directly or taken as an order item's product,
 * with the page read from the adapter.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopOrderDetailPage;

public final class OrderItemClickListener implements View.OnClickListener
{
    private ActionItem item;
    private WeShopOrderDetailPage activity;
    
    public OrderItemClickListener(final WeShopOrderDetailPage activity, final ActionItem item) {
        this.activity = activity;
        this.item = item;
    }
    
    /** A product row of the detail list opens its product. */
    public OrderItemClickListener(final WeShopOrderDetailAdapter adapter, final OrderItem item) {
        this(adapter.page, item.product);
    }
    
    @Override
    public final void onClick(final View view) {
        ActionDispatcher.dispatch(WeShopOrderDetailPage.getHostActivity(this.activity), this.item, null);
    }
}
