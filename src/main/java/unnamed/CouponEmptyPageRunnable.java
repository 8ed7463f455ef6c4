/*
 * UI-thread step posted by CouponPageLoadTask when no coupons are left to show: it hides the list
 * and shows the empty view in its place.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.MyCouponActivity;

final class CouponEmptyPageRunnable implements Runnable {
	private CouponPageLoadTask loader;

	CouponEmptyPageRunnable(CouponPageLoadTask task){
		this.loader = task;
	}
	
	public void run() {
		// 如果页面为空，隐藏列表区域
		MyCouponActivity.getListView(loader.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(loader.activity).setVisibility(View.VISIBLE);
	}
}
