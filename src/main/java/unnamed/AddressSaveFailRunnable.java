/*
 * Posted to the add-address view's handler when adding a receiver fails. When run, it shows the
 * message of the save result's nested result through the view's showError.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopReceiverAddressAddView;

final class AddressSaveFailRunnable
	implements Runnable
{
	private AddressSaveTask task;
	private ReceiverSaveResult result;
	
	AddressSaveFailRunnable(AddressSaveTask task, ReceiverSaveResult result)
	{
		this.task = task;
		this.result = result;
	}
	@Override
	public final void run() 
	{
		WeShopReceiverAddressAddView.showError(this.task.clickHandler.addressAddView, WeShopReceiverAddressAddView.getActivity(this.task.clickHandler.addressAddView),this.result.result.message);
	}

}
