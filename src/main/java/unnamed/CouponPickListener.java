package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

import cn.sxypay.client3007275.view.WeShopOrderSubmitView;

/**
 * Takes the coupon picked for an order and has the order confirmed again with it.
 */
public final class CouponPickListener implements DialogInterface.OnClickListener {
    final WeShopOrderSubmitView view;
    private ArrayList coupons;

    public CouponPickListener(WeShopOrderSubmitView view, ArrayList coupons) {
        this.view = view;
        this.coupons = coupons;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CouponItem coupon = (CouponItem) coupons.get(which);
        WeShopOrderSubmitView.getCouponInfo(view).couponCode = String.valueOf(coupon.id);
        WeShopOrderSubmitView.getCouponInfo(view).couponAmount = coupon.discount.value;
        new Thread(new SubmitTaskOwner(this)).start();
    }
}
