/*
 * Click listener that closes a stored dialog and then reloads the coupon list of the stored
 * activity.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.sxypay.client3007275.MyCouponActivity;

public final class DismissDialogListener implements View.OnClickListener {

    // field
    private MyCouponActivity activity;    // Coupon list activity
    private Dialog           dialog;      // dialog to dismiss


    // constructor
    public DismissDialogListener( MyCouponActivity activity, Dialog dialog ) {
        this.activity = activity;
        this.dialog = dialog;
    }


    // dismiss & reload
    @Override
    public final void onClick( View v ) {
        // The dialog is dismissed before the reload is requested, so each click has already closed
        // it even if the reload then throws.
        this.dialog.dismiss();
        MyCouponActivity.reload( this.activity );
    }
}
