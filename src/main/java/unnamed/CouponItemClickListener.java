/*
 * Opens the action of a tapped coupon through ActionDispatcher, reading the coupon from the
 * activity's coupon list; coupons without an action ignore the click.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.sxypay.client3007275.MyCouponActivity;

/**
 * 优惠券列表条目点击Listener
 * 
 */
public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
	private MyCouponActivity activity;

	/** 构造函数 */
	public CouponItemClickListener(MyCouponActivity activity){
		this.activity = activity;
	}
	
	/** 点击优惠券条目，执行条目的动作 */
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The list position is one ahead of the coupon index, so tapping position 3 reads coupon
		// 2.
		if (((CouponItem) MyCouponActivity.getCoupons(activity).get(position - 1)).action != null){
    		ActionDispatcher.dispatch(MyCouponActivity.getContext(activity),
					((CouponItem) MyCouponActivity.getCoupons(activity).get(position - 1)).action, null);
    	}
	}
}
