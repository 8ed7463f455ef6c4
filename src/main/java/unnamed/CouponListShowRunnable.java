/*
 * UI-thread step that shows the list view, hides the empty view, and binds a new CouponAdapter
 * over the filtered coupons stored by CouponListLoadTask.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.MyCouponActivity;

final class CouponListShowRunnable implements Runnable {
	private CouponListLoadTask loader;

	CouponListShowRunnable(CouponListLoadTask task){
		this.loader = task;
	}
	
	public void run() {
		MyCouponActivity.getListView(loader.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getEmptyView(loader.activity).setVisibility(View.GONE);
		// A fresh adapter is built on each run, so the list shows the latest stored coupons.
		MyCouponActivity.getListView(loader.activity).setAdapter(
				new CouponAdapter(loader.activity, 
						MyCouponActivity.getContext(loader.activity),
						MyCouponActivity.getFilteredCoupons(loader.activity)
		));
	}
}
