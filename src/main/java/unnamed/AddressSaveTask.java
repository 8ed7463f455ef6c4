/*
 * Saves the add-address view's receiver info on a worker thread once the form has passed its
 * checks. Outside edit mode it builds a query URL for the receiver add endpoint and sends it
 * through HttpClient.request. In edit mode it calls ApiClient.editReceiver instead. Success sets a
 * result carrying the receiver info and finishes the activity, failure posts an error runnable to
 * the view's handler, and an exception shows a message via ActionDispatcher. The loading dialog is
 * dismissed on each of these paths.
 */
package unnamed;

import android.content.Intent;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSaveTask
	implements Runnable
{
	final AddressSaveClickListener clickHandler;
		
	AddressSaveTask(AddressSaveClickListener clickHandler)
	{
		this.clickHandler = clickHandler;
	}
	
	@Override
	public final void run() 
	{
		try {
			if (!WeShopReceiverAddressAddView.isEditMode(this.clickHandler.addressAddView)) {
				BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.clickHandler.addressAddView);
				ReceiverInfo receiverInfo =  WeShopReceiverAddressAddView.getReceiverInfo(this.clickHandler.addressAddView);
				// postCode, address, receiverName and mobileNumber are URL-encoded with the
				// platform default charset. The ids, areaCode, phoneNumber, phoneExt and IsDefault
				// are appended as they are, and the UrlConfig common params come last.
				String urlPath = UrlConfig.getBaseUrl(activity, "") + "/weshop/user/WsReceiverAdd." + UrlConfig.extension + "?" + 
				"Province=" + receiverInfo.provinceId + 
				"&City=" + receiverInfo.cityId + 
				"&District=" + receiverInfo.districtId + 
				"&postCode=" + URLEncoder.encode(receiverInfo.postCode) + 
				"&address=" + URLEncoder.encode(receiverInfo.address) + 
				"&receiverName=" + URLEncoder.encode(receiverInfo.receiverName) + 
				"&mobileNumber=" + URLEncoder.encode(receiverInfo.mobileNumber) + 
				"&areaCode=" + receiverInfo.areaCode + 
				"&phoneNumber=" + receiverInfo.phoneNumber + 
				"&phoneExt=" + receiverInfo.phoneExt + 
				"&IsDefault=" + receiverInfo.isDefault + 
				UrlConfig.getCommonParams(activity);
				ReceiverSaveResult saveResult = new ReceiverSaveResult(HttpClient.request(activity,urlPath,0, true, false));
				if (saveResult.result.success) {
					Intent data = new Intent();	
					// The id from the save result is written into the receiver info before it is
					// sent back. The caller then gets the new receiver with its id under
					// ReceiverInfo, with result code 10003.
					WeShopReceiverAddressAddView.getReceiverInfo(this.clickHandler.addressAddView).id= (saveResult.id);
					data.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.clickHandler.addressAddView));		
					WeShopReceiverAddressAddView.getActivity(this.clickHandler.addressAddView).setResult(10003, data);	
					WeShopReceiverAddressAddView.getActivity(this.clickHandler.addressAddView).finish();
				} else {
					WeShopReceiverAddressAddView.getHandler(this.clickHandler.addressAddView).post(new AddressSaveFailRunnable(this,saveResult));
				}
			} else {				
				ApiResult2 editResult = ApiClient.editReceiver(WeShopReceiverAddressAddView.getActivity(this.clickHandler.addressAddView), WeShopReceiverAddressAddView.getReceiverInfo(this.clickHandler.addressAddView));
				if (editResult.success) {
					Intent data = new Intent();									
					data.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.clickHandler.addressAddView));		
					// Edit mode answers with result code 10001 instead of 10003 and leaves the
					// receiver id as it was.
					WeShopReceiverAddressAddView.getActivity(this.clickHandler.addressAddView).setResult(10001, data);	
					WeShopReceiverAddressAddView.getActivity(this.clickHandler.addressAddView).finish();
				} else {
					WeShopReceiverAddressAddView.getHandler(this.clickHandler.addressAddView).post(new AddressEditFailRunnable(this,editResult));
				}
			}
			
			this.clickHandler.addressAddView.loadingDialog.dismiss();
		} catch (Exception e) {
			this.clickHandler.addressAddView.loadingDialog.dismiss();
			ActionDispatcher.showMessage(WeShopReceiverAddressAddView.getActivity(this.clickHandler.addressAddView), WeShopReceiverAddressAddView.getActivity(this.clickHandler.addressAddView).getString(R.string.m199), null);
			e.printStackTrace();
		}
	}
}
