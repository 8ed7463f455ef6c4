/*
 * Posted to the add-address view's handler when an edit request fails. When run, it shows the
 * result's message through the view's showError with the view's activity.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopReceiverAddressAddView;

final class AddressEditFailRunnable
	implements Runnable
{
	private AddressSaveTask task;
	private ApiResult2 result;
	
	AddressEditFailRunnable(AddressSaveTask task, ApiResult2 result)
	{
		this.task = task;
		this.result = result;
	}
	@Override
	public final void run() 
	{
		WeShopReceiverAddressAddView.showError(this.task.clickHandler.addressAddView, WeShopReceiverAddressAddView.getActivity(this.task.clickHandler.addressAddView),this.result.message);
	}

}
