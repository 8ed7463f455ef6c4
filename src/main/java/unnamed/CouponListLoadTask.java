/*
 * Background job that fetches the user's coupon list in one request with the ft=-2 filter, stores
 * the coupons as the activity's filtered list, and posts either CouponListShowRunnable or
 * CouponEmptyRunnable to the UI thread.
 */
package unnamed;

import android.content.Context;

import cn.sxypay.client3007275.MyCouponActivity;

public final class CouponListLoadTask implements Runnable {
	final MyCouponActivity activity;

	public CouponListLoadTask(MyCouponActivity activity){
		this.activity = activity;
	}
	
	public void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			
			// web api请求URL
			StringBuilder urlSb = new StringBuilder(UrlConfig.getBaseUrl(context, ""));
			urlSb.append("/weshop/coupon/wsusercouponlist.json?ft=-2");
			urlSb.append(UrlConfig.getCommonParams(context));
			
			CouponListResponse response = new CouponListResponse(
					HttpClient.request(
							context,
							urlSb.toString(),
							0,
							true,
							false));
			
			// On a failed status nothing is posted, so the views keep their current state.
			if (response.status.success) {
				MyCouponActivity.setFilteredCoupons(activity, response.coupons);

				// The stored list is read back, so a null coupons field in the response counts as
				// empty.
				if (MyCouponActivity.getFilteredCoupons(activity) != null && MyCouponActivity.getFilteredCoupons(activity).size() > 0) {
					// UI线程
		            MyCouponActivity.getHandler(activity).post(new CouponListShowRunnable(this));
		    	} else {
		    		MyCouponActivity.getHandler(activity).post(new CouponEmptyRunnable(this));
		    	}
			}
		} catch (Exception e) {
			// Exceptions are only logged; nothing reaches the UI.
			e.printStackTrace();
		}
	}
}
