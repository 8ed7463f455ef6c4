package unnamed;

import android.content.Intent;

import cn.sxypay.client3007275.view.WeShopOrderSubmitView;

/**
 * Takes the coupon picked in the use-coupon list and has the order confirmed again with it.
 */
public final class CouponPickListener implements ActivityResultListener {
    final WeShopOrderSubmitView view;

    public CouponPickListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    /** Shows an answer of the confirmation as OrderSubmitTask2 does: the promotion and the selected coupon taken off its sum. */
    public void show(OrderSubmitResult result) {
        new OrderSubmitTask2(new SubmitTaskOwner(this), result).run();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the matching request and result codes are handled, and any other result is ignored.
        if (requestCode == 60234 && resultCode == 60235) {
            // The picked action's id becomes the coupon code, so data must carry an ActionItem
            // extra.
            WeShopOrderSubmitView.getCouponInfo(view).couponCode = String.valueOf(((ActionItem) data.getSerializableExtra("ActionItem")).actionId);
            // The order is confirmed again off the UI thread.
            new Thread(new SubmitTaskOwner(this)).start();
        }
    }
}
