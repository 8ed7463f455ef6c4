/*
 * Handler that interprets payment result messages for PaylistActivity; only what 1 is acted on.
 * The progress dialog is closed, the resultStatus value is cut from the result string, and the
 * signature is checked against the stored pay response. A verify result of 1 shows an error alert,
 * status {9000} ends the activity with the uiControl result, and any other status shows the string
 * resource named alpay_error_ plus the code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.sxypay.client3007275.PaylistActivity;
import cn.sxypay.client3007275.R;

/**
 * 支付结果解析Handler
 * 
 * 
 */
public final class PayResultHandler extends Handler {
	private PaylistActivity activity;

	/** 构造函数 */
	public PayResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}

	/** 处理支付结果返回的消息Handler */
	@Override
	public void handleMessage(Message msg) {
		try {
			String str = (String) msg.obj;
			switch (msg.what) {
			case 1:
				// 关闭progress dialog
				activity.dismissProgressDialog();
				try {
					// For a string containing resultStatus={4000}; the substring runs from just
					// after the key through the closing brace, giving {4000}.
					int keyIndex = str.indexOf("resultStatus=");
					int valueStart = keyIndex + "resultStatus=".length();
					int valueEnd = str.indexOf("}", valueStart);
					String statusInfo = str.substring(valueStart, valueEnd + 1);
					// 解析支付数据，校验签名。
					PayResultParser parser = new PayResultParser(str);
					if (parser.verify(PaylistActivity.getPayResponse(activity).signInfo) == 1) {
						ApiClient.showAlert(activity,
								activity.getString(R.string.DIALOG_TITLE_HINT),
								activity.getResources().getString(
										R.string.DIALOG_ALPAY_RETURN_ERROR),
								android.R.drawable.ic_dialog_alert);
					} else if (statusInfo.equals("{9000}")) {
						activity.setResult(activity.actionItem.uiControl);
						activity.finish();
					} else {
						// Strips the braces, so {4000} becomes 4000.
						String errCode = statusInfo.substring(1,
								statusInfo.length() - 1);
						int strID = activity.getResources().getIdentifier(
								"alpay_error_" + errCode, "string",
								activity.getPackageName());
						ApiClient.showAlert(activity,
								activity.getString(R.string.DIALOG_TITLE_HINT),
								activity.getString(strID),
								R.drawable.alert_error);
					}
				} catch (Exception e) {
					// Any parse failure, such as a missing key or brace or no string resource for
					// the code, falls back to showing the raw result string.
					e.printStackTrace();
					ApiClient.showAlert(activity,
							activity.getString(R.string.DIALOG_TITLE_HINT),
							str, R.drawable.alert_error);
				}
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
