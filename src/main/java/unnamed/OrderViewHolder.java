/*
 * Passes an order result straight on to the WeShopMyOrderView it wraps, for display.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopMyOrderView;

public class OrderViewHolder {
    public final WeShopMyOrderView orderView;

    public OrderViewHolder(WeShopMyOrderView weShopMyOrderView) {
        this.orderView = weShopMyOrderView;
    }

    public void showOrder(MyOrderResult myOrderResult) {
        this.orderView.showOrder(myOrderResult);
    }
}
