/*
 * Accepts one coupon by calling the WsAcceptCoupon endpoint with the stored log ID, then asks the
 * coupon activity's handler to reload the list. The constructor only stores the activity and the
 * ID. All the work happens in run, which catches every exception itself.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.sxypay.client3007275.MyCouponActivity;

public final class AcceptCouponTask implements Runnable {

    // field
    private MyCouponActivity activity;    // Coupon list activity
    private int              logId;       // Coupon log ID


    // constructor
    public AcceptCouponTask( MyCouponActivity activity, int logId ) {
        this.activity = activity;
        this.logId = logId;
    }


    // Accept a coupon
    @Override
    public final void run () {
        try {
            Context context = MyCouponActivity.getContext( activity );

            // build URL
            int id = this.logId;
            String url =
                    UrlConfig.getBaseUrl( context, "" ) +
                            "/weshop/coupon/WsAcceptCoupon.json?logId=" + id +
                            UrlConfig.getCommonParams( context );

            // send request and parse return data
            ApiResult2 resp = new ApiResult( HttpClient.request( context, url, 0, true, false ) ).status;

            // Only a successful status sends a message with what 1, the value CouponHandler treats
            // as a reload request. A failed status or any exception from the request or parsing
            // leaves the list as it is.
            if ( resp.success ) {
                Message message = new Message();
                message.what = 1;
                MyCouponActivity.getHandler( this.activity ).sendMessage( message );
            }
        }
        catch ( Exception e ) {
            e.printStackTrace();
        }
    }
}
