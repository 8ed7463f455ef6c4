/*
 * UI-thread step posted by CouponPageLoadTask once coupons exist, asking the activity to refresh
 * its list.
 */
package unnamed;

import cn.sxypay.client3007275.MyCouponActivity;

final class CouponListUpdateRunnable implements Runnable {
	private CouponPageLoadTask loader;

	CouponListUpdateRunnable(CouponPageLoadTask task){
		this.loader = task;
	}
	
	public void run() {
		MyCouponActivity.refreshList(loader.activity);
	}
}
