/*
 * Applies an order submit result to the submit view. On success it binds the result, then swaps in
 * the coupon discount and then the promotion discount from the result, rewriting the total after
 * each swap. On failure it shows an error dialog with the status message. It sets text on views,
 * so it must run on the UI thread.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopOrderSubmitView;

final class OrderSubmitTask2 implements Runnable {
    private SubmitTaskOwner wrapper;
    private OrderSubmitResult result;

    OrderSubmitTask2(final SubmitTaskOwner wrapper, final OrderSubmitResult result) {
        this.wrapper = wrapper;
        this.result = result;
    }
    
    @Override
    public final void run() {
        if (this.result.status.success) {
            WeShopOrderSubmitView.bindSubmitResult(this.wrapper.parent.view, this.result);
            // The coupon step runs only when the count is positive and a selected coupon carries a
            // non-empty amount. For example, a count of 2 with a selected amount of "8.5" stores
            // 8.5.
            if (this.result.coupons.count > 0 && this.result.coupons.selected != null && this.result.coupons.selected.amount != null && !this.result.coupons.selected.amount.equals("")) {
                // The stored discount goes to restoreDiscount before the new amount is stored and
                // passed to applyDiscount, so the two calls always see the old amount and the new
                // amount in that order.
                WeShopOrderSubmitView.restoreDiscount(this.wrapper.parent.view, WeShopOrderSubmitView.getCouponDiscount(this.wrapper.parent.view));
                // Text that is not a number makes parseDouble throw NumberFormatException, and
                // nothing in this method catches it.
                WeShopOrderSubmitView.setCouponDiscount(this.wrapper.parent.view, Double.parseDouble(this.result.coupons.selected.amount));
                WeShopOrderSubmitView.applyDiscount(this.wrapper.parent.view, WeShopOrderSubmitView.getCouponDiscount(this.wrapper.parent.view));
                // The total is shown after the currency symbol with two decimals; for example,
                // 95.5 becomes 95.50.
                WeShopOrderSubmitView.getTotalView(this.wrapper.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.wrapper.parent.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalAmount(this.wrapper.parent.view)));
            }
            // The promotion step follows the same restore, store and apply order, running after
            // the coupon step and rewriting the total once more.
            if (this.result.promotion != null && this.result.promotion.detail != null && !this.result.promotion.detail.amount.equals("")) {
                WeShopOrderSubmitView.restoreDiscount(this.wrapper.parent.view, WeShopOrderSubmitView.getPromotionDiscount(this.wrapper.parent.view));
                WeShopOrderSubmitView.setPromotionDiscount(this.wrapper.parent.view, Double.parseDouble(this.result.promotion.detail.amount));
                WeShopOrderSubmitView.applyDiscount(this.wrapper.parent.view, WeShopOrderSubmitView.getPromotionDiscount(this.wrapper.parent.view));
                WeShopOrderSubmitView.getTotalView(this.wrapper.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.wrapper.parent.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalAmount(this.wrapper.parent.view)));
            }
        }
        else {
            // The status message is shown as-is in the error dialog.
            WeShopOrderSubmitView.showErrorDialog(this.wrapper.parent.view, WeShopOrderSubmitView.getHostActivity(this.wrapper.parent.view), this.result.status.message);
        }
    }
}
