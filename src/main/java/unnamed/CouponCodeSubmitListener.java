/*
 * Handles the confirm click of the coupon-code dialog: a non-empty code is handed to
 * MyCouponActivity.drawCoupon, and the dialog is dismissed in every case, so an empty entry simply
 * closes it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.sxypay.client3007275.MyCouponActivity;

/**
 * 优惠券领取，点击“确定”按钮后，尝试领取优惠券
 * 
 */
public final class CouponCodeSubmitListener implements View.OnClickListener {
	private MyCouponActivity activity;
	private EditText input;
	private Dialog dialog;
	/** 构造函数 */
	public CouponCodeSubmitListener(MyCouponActivity activity, EditText input, Dialog dialog){
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}
	
	/** 判断输入框，合法则尝试领取优惠券。
	 *  <br>点击‘确认’后，隐藏输入框。 */
	public void onClick(View view) {
		// 如果输入合法，尝试领券
		if (input.getText().length() > 0 
				&& !input.getText().equals("")){
			// The typed text is converted to a String and passed on without trimming.
			MyCouponActivity.drawCoupon(activity, input.getText().toString());
		}
		// 隐藏领券码输入框
		dialog.dismiss();
	}
}
