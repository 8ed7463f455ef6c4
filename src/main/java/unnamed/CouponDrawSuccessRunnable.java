/*
 * Runs on the UI thread after a successful coupon draw, closing the progress dialog first and then
 * passing the response's data to MyCouponActivity.onCouponDrawn.
 */
package unnamed;

import cn.sxypay.client3007275.MyCouponActivity;

/**
 * 领取优惠券成功之后的处理
 * 
 */
final class CouponDrawSuccessRunnable implements Runnable {
	private CouponDrawTask loader;
	private CouponDrawResponse result;

	/** 构造函数 */
	CouponDrawSuccessRunnable(CouponDrawTask task, CouponDrawResponse result){
		this.loader = task;
		this.result = result;
	}
	
	/** 关闭对话框，交由Activity处理领券结果 */
	public void run() {
		MyCouponActivity.getProgressDialog(loader.activity).dismiss();
		MyCouponActivity.onCouponDrawn(loader.activity, result.data);
	}
}
