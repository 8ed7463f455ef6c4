/*
 * Runnable that reloads the coupons by calling MyCouponActivity.loadCoupons for the activity it
 * was given.
 */
package unnamed;

import cn.sxypay.client3007275.MyCouponActivity;

/**
 * 刷新优惠券列表
 * 
 */
public final class CouponRefreshRunnable implements Runnable {
	private MyCouponActivity activity;

	/** 构造函数 */
	public CouponRefreshRunnable(MyCouponActivity activity){
		this.activity = activity;
	}
	
	/** 重新拉取列表页，刷新优惠券列表 */
	public void run() {
		MyCouponActivity.loadCoupons(activity);
	}
}
