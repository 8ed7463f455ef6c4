/*
 * Click listener that dismisses the one dialog it was given at construction, whatever view was
 * clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.sxypay.client3007275.MyCouponActivity;

/**
 * 消除Dialog(优惠劵页面使用)Listener
 * 
 * 
 */
public final class CloseDialogListener implements View.OnClickListener {
	private Dialog dialog;
	/** 构造函数 */
	public CloseDialogListener(MyCouponActivity activity, Dialog dlg){
		this.dialog = dlg;
	}
	
	/** 关闭对话框 */
	public void onClick(View view) {
		dialog.dismiss();
	}
}
