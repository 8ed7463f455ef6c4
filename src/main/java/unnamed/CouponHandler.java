/*
 * Handler for the coupon activity that reloads the coupon list whenever it receives a message
 * whose what equals 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.sxypay.client3007275.MyCouponActivity;

public final class CouponHandler extends Handler {

    // field
    private MyCouponActivity activity;    // Coupon list activity


    // constructor
    public CouponHandler( MyCouponActivity activity ) {
        super();
        this.activity = activity;
    }


    // Reload coupon list
    @Override
    public final void handleMessage( Message msg ) {
        // Any other what value causes no reload here and is only passed on to the base handler.
        if ( msg.what == 1 ) {
            MyCouponActivity.reload( this.activity );
        }
        super.handleMessage( msg );
    }
}
