/*
 * Background job that asks the server to draw a coupon by its code and hands the outcome back to
 * the UI thread. It builds the request URL, parses the reply into a CouponDrawResponse, and posts
 * either the success or the error runnable through the activity's handler; both runnables read the
 * activity from this task's field.
 */
package unnamed;

import android.content.Context;

import cn.sxypay.client3007275.MyCouponActivity;

public final class CouponDrawTask implements Runnable {
	final MyCouponActivity activity;
	private String couponCode;

	public CouponDrawTask(MyCouponActivity activity, String couponCode){
		this.activity = activity;
		this.couponCode = couponCode;
	}
	
	public void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			
			// web api请求URL
			StringBuilder urlSb = new StringBuilder(UrlConfig.getBaseUrl(context, ""));
			// The coupon code is placed as the key parameter, followed by the shared common
			// parameters.
			urlSb.append("/weshop/coupon/WsDrawCoupon.json?key=")
			.append(couponCode)
			.append(UrlConfig.getCommonParams(context));
			
			// Web api请求数据，解析获得的json字符串
			CouponDrawResponse drawResponse = new CouponDrawResponse(
					HttpClient.request(
							context,
							urlSb.toString(),
							0,
							true,
							false));
			
			// The status decides which runnable is posted; the response travels with it so the UI
			// step can read its message or data.
			if (drawResponse.status.success) {
				// UI线程，领券成功处理 
				MyCouponActivity.getHandler(activity).post(new CouponDrawSuccessRunnable(this, drawResponse));
			} else {
				// UI线程，领券失败提示 
				MyCouponActivity.getHandler(activity).post(new CouponDrawErrorRunnable(this, drawResponse));
			}
		} catch (Exception e) {
			// Any network or parsing exception is only logged, and nothing is posted to the UI
			// thread.
			e.printStackTrace();
		}
	}
}
