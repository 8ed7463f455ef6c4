/*
 * Does the same as CouponRefreshRunnable: running it calls MyCouponActivity.loadCoupons for the
 * stored activity.
 */
package unnamed;

import cn.sxypay.client3007275.MyCouponActivity;

public final class CouponReloadRunnable implements Runnable {
	private MyCouponActivity activity;

	public CouponReloadRunnable(MyCouponActivity activity){
		this.activity = activity;
	}
	
	public void run() {
		MyCouponActivity.loadCoupons(activity);
	}
}
