/*
 * Confirms the order again with the chosen coupon and quantity, off the UI thread, then hands the
 * answer to the UI thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sxypay.client3007275.view.WeShopOrderSubmitView;

/**
 * Confirms the order again with the chosen coupon and quantity, off the UI thread, then hands the
 * answer to the UI thread.
 */
final class SubmitTaskOwner implements Runnable {
    final CouponPickListener parent;

    SubmitTaskOwner(CouponPickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            Context context = parent.view.getContext();
            // With actionParam "a=1", coupon code "C5" and quantity 2, the query becomes
            // "a=1&CouponID=C5&Quantity=2".
            String query = WeShopOrderSubmitView.getActionItem(parent.view).actionParam + "&CouponID=" + WeShopOrderSubmitView.getCouponInfo(parent.view).couponCode
                    + "&Quantity=" + WeShopOrderSubmitView.getOrderParams(parent.view).quantity;
            OrderSubmitResult result = new OrderSubmitResult(HttpClient.request(context, ApiClient.url(context, "", "/weshop/order/WsOrderConfirm", query), 0, true, false));
            // The main looper's handler makes OrderSubmitTask2 run on the UI thread.
            new Handler(Looper.getMainLooper()).post(new OrderSubmitTask2(this, result));
        } catch (Exception e) {
            // Failures are only logged, and the user sees no message.
            ApiClient.logError("SubmitTaskOwner", "order confirm", e);
        }
    }
}
