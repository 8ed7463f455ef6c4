package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.component.MyRange;
import cn.sxypay.client3007275.view.WeShopOrderSubmitView;

/**
 * Confirms a quantity picked in a range dialog.
 */
public final class RangeDialogClickListener implements View.OnClickListener {
    private WeShopOrderSubmitView submitView;
    private Dialog dialog;
    private MyRange range;

    public RangeDialogClickListener(WeShopOrderSubmitView orderSubmitView, Dialog dialog, MyRange range) {
        this.submitView = orderSubmitView;
        this.dialog = dialog;
        this.range = range;
    }

    public final void onClick(View view) {
        // The dialog closes first; the picked value is then stored in the order params, shown
        // through the quantity format string, and the order is confirmed again with it.
        this.dialog.dismiss();
        WeShopOrderSubmitView.getOrderParams(this.submitView).quantity = this.range.getValue();
        WeShopOrderSubmitView.getQuantityText(this.submitView).setText(String.format(this.submitView.getResources().getString(R.string.quantity_format), Integer.valueOf(this.range.getValue())));
        new Thread(new SubmitTaskOwner(new CouponPickListener(this.submitView))).start();
    }
}
