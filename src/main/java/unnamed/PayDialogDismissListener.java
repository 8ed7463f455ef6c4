/*
 * Dialog button handler for the payment result: it closes the dialog, sets the activity's result
 * code to the action item's uiControl value, and finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.PaylistActivity;

/**
 * 支付结果对话框点击确认之后，关闭Dialog，并finish Activity  
 *
 */
public final class PayDialogDismissListener implements DialogInterface.OnClickListener{
	private PaylistActivity activity;

	/** 构造函数 */
	public PayDialogDismissListener(PaylistActivity activity){
		this.activity = activity;
	}
	
	/** 关闭对话框，设置Result
	 * <br>并结束Activity */
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The calling screen receives uiControl as the result code.
		activity.setResult(activity.actionItem.uiControl);
		activity.finish();
	}
}
