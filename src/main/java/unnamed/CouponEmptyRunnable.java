/*
 * UI-thread step posted by CouponListLoadTask when the filtered list is null or empty, swapping
 * the list view for the empty view.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.MyCouponActivity;

final class CouponEmptyRunnable implements Runnable {
	private CouponListLoadTask loader;

	CouponEmptyRunnable(CouponListLoadTask task){
		this.loader = task;
	}
	
	public void run() {
		MyCouponActivity.getListView(loader.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(loader.activity).setVisibility(View.VISIBLE);
	}
}
