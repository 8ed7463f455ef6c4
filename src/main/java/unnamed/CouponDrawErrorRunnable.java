/*
 * Runs on the UI thread after a failed coupon draw: it closes the activity's progress dialog and
 * shows the server's status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.sxypay.client3007275.MyCouponActivity;

/**
 * 领取优惠券失败之后，提示错误信息
 * 
 */
final class CouponDrawErrorRunnable implements Runnable {
	private CouponDrawTask loader;
	private CouponDrawResponse result;

	/** 构造函数 */
	CouponDrawErrorRunnable(CouponDrawTask task, CouponDrawResponse result){
		this.loader = task;
		this.result = result;
	}
	
	/** 领取失败，Toast弹出报错信息 */
	public void run() {
		// The activity is reached through the task's package-visible field.
		MyCouponActivity.getProgressDialog(loader.activity).dismiss();
		Toast.makeText(MyCouponActivity.getContext(loader.activity), result.status.message, Toast.LENGTH_SHORT).show();
	}
}
