/*
 * Async task that requests payment details from the server in the background, then continues on
 * the UI thread according to the payment type. requestPay builds the PayGet URL from the action
 * item, stores the parsed PayResponse on the activity and reports whether its status succeeded.
 * For type 1 the order info goes to PayResultChecker together with the activity's handler, and a
 * confirm dialog is shown; for type 2 the order status is checked and, on a non-zero result, the
 * user is asked whether to pay again.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.sxypay.client3007275.PaylistActivity;
import cn.sxypay.client3007275.R;

/**
 * 支付数据拉取异步线程
 * 
 * 从服务器拉取支付信息数据<br>
 *
 */
public final class PayTask2 extends AsyncTask {
	final PaylistActivity activity;
	private ActionItem payOrder;
	private Context context;
	private int payType;
	
	

	public PayTask2(
			PaylistActivity activity,
			ActionItem payOrder,
			Context context,
			int payType) {
		this.activity = activity;
		this.payOrder = payOrder;
		this.context = context;
		this.payType = payType;
	}



	@Override
	protected Object doInBackground(Object[] params) {
		return requestPay();
	}



	@Override
	protected void onPostExecute(Object result) {
		// A false result skips every branch and goes straight to the superclass call.
		Boolean ret = (Boolean) result;
		if (ret) {
			try {
				switch (payType) {
				case 1:
					PayResultChecker payChecker = new PayResultChecker();
					// The confirm dialog is shown only when pay returns true, and it is stored on
					// the activity.
					if (payChecker.pay(
							PaylistActivity.getPayResponse(activity).orderInfo,
							PaylistActivity.getHandler(activity),
							1,
							activity)) {
						// 关闭progress dialog
						activity.dismissProgressDialog();
						// 显示支付确认Dialog
						AlertDialog dialog = ApiClient.showMessageDialog(activity,
								null,
								activity.getString(R.string.CONFIRM_PAYMENT),
								false);
						PaylistActivity.setConfirmDialog(activity, dialog);
						
					}
					break;
				case 2: {
					// 关闭progress dialog
					activity.dismissProgressDialog();
					// 查询支付状态
					String orderIdString = PaylistActivity.getPayResponse(activity).orderInfo;
					// The order named in orderInfo is checked with status code "00"; a non-zero
					// flag opens the dialog below with pay and cancel buttons.
					int flag = PayStatusChecker.checkStatus(
							activity,
							null,
							null,
							orderIdString,
							"00");
					// 如果支付状态未发生变化
					if(flag != 0){
						// 显示弹出框，是否继续支付
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				        builder.setIcon(2130837672)
				               .setTitle(R.string.DIALOG_TITLE_HINT)
				               .setMessage(R.string.HINT_WXPAY_NOT_FINISHED)
				               .setPositiveButton(R.string.BUTTON_PAY, new PayConfirmListener(this))
				               .setNegativeButton(R.string.BUTTON_CANCEL, new PayCancelListener(this));
						AlertDialog dialog = builder.create();
						dialog.show();
					}
					break;
				}
				// Other payment types do nothing here.
				default:
					break;
				}
				
				
				
			} catch (Exception e) {
				// Any exception in these steps shows a generic error toast.
				Toast.makeText(activity, R.string.ERROR_OCCURED, 
						Toast.LENGTH_SHORT).show();
			}
		}
		super.onPostExecute(result);
	}



	private Boolean requestPay() {
		// 解析支付动作url
		Boolean retRequst = true;
		try {
			// 网络获取订单
			Context context = this.context;
			int paymentType = this.payType;
			ActionItem actionItem = this.payOrder;
			// The URL carries action, source, zone, payment type and uiControl from the action
			// item; extraParams is appended directly after the zone value, so it must bring its
			// own separator. The request uses actionItem.mode, and the following flag is true only
			// when mode is zero or more.
			String url = new StringBuilder(UrlConfig.getBaseUrl(context, actionItem.serverUrl)).append(
					"/pay/PayGet.").append(UrlConfig.extension).
					append("?ActionID=").append(actionItem.actionId).
					append("&SourceID=").append(actionItem.sourceId).
					append("&ZID=").append(actionItem.zoneId).
					append(actionItem.extraParams).
					append("&PayType=").append(paymentType).
					append("&UIControl=").append(actionItem.uiControl).
					append(UrlConfig.getCommonParams(context)
					).toString();
			// 请求获取支付信息
			PayResponse payResponse = new PayResponse(
					HttpClient.request(
							context,
							url,
							actionItem.mode,
							actionItem.mode >= 0,
							false));
			// The response is stored before its status is read, so onPostExecute finds it on the
			// activity.
			PaylistActivity.setPayResponse(activity, payResponse);
			if (PaylistActivity.getPayResponse(activity).status.success) {
				retRequst = true;
			} else {
				retRequst = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception counts as a failed request.
			retRequst = false;
		}
		
		return retRequst;
	}
}
