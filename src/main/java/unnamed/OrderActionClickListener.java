/*
 * On click, marks the second action of the loaded order detail as disabled and then dispatches
 * that same action through the host activity. The detail must already be loaded and must hold at
 * least two actions, or get(1) fails.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopOrderDetailPage;

public final class OrderActionClickListener implements View.OnClickListener
{
    private WeShopOrderDetailPage activity;
    
    public OrderActionClickListener(final WeShopOrderDetailPage activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        ((ActionItem) WeShopOrderDetailPage.getOrderDetail(this.activity).actions.get(1)).enabled = false;
        ActionDispatcher.dispatch(WeShopOrderDetailPage.getHostActivity(this.activity), (ActionItem) WeShopOrderDetailPage.getOrderDetail(this.activity).actions.get(1), null);
    }
}
