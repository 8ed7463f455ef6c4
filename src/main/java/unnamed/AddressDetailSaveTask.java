/*
 * Runs the detail view's save on a worker thread and sends the receiver info through
 * ApiClient.editReceiver with isDefault forced to true. On success the activity gets result code
 * 10003 and finishes. A failed result is shown through an AddressErrorDialogTask posted to the
 * view's handler. An exception shows a message via ActionDispatcher and prints the stack trace.
 * The loading dialog is dismissed on each of these paths.
 */
package unnamed;

import android.content.Intent;

import cn.sxypay.client3007275.view.WeShopReceiverAddressDetailView;

final class AddressDetailSaveTask
        implements Runnable
{
    final AddressDetailSaveClickListener clickHandler;

    AddressDetailSaveTask(AddressDetailSaveClickListener clickHandler)
    {
        this.clickHandler = clickHandler;
    }

    public final void run()
    {
        // The flag is set for the request and put back if the save fails.
        boolean wasDefault = WeShopReceiverAddressDetailView.getReceiverInfo(this.clickHandler.addressDetailView).isDefault;
        WeShopReceiverAddressDetailView.getReceiverInfo(this.clickHandler.addressDetailView).isDefault = true;
        try
        {
            ApiResult2 editResult = ApiClient.editReceiver(WeShopReceiverAddressDetailView.getActivity(this.clickHandler.addressDetailView), WeShopReceiverAddressDetailView.getReceiverInfo(this.clickHandler.addressDetailView));
            if (!editResult.success) {
                WeShopReceiverAddressDetailView.getReceiverInfo(this.clickHandler.addressDetailView).isDefault = wasDefault;
                WeShopReceiverAddressDetailView.getHandler(this.clickHandler.addressDetailView).post(new AddressErrorDialogTask(this, editResult));
            }
            else {
                Intent intent = new Intent();

                // Result code 10003 goes back with an empty intent, so the caller gets no receiver
                // data from this screen.
                WeShopReceiverAddressDetailView.getActivity(this.clickHandler.addressDetailView).setResult(10003, intent);
                WeShopReceiverAddressDetailView.getActivity(this.clickHandler.addressDetailView).finish();
            }
            WeShopReceiverAddressDetailView.getLoadingDialog(this.clickHandler.addressDetailView).dismiss();
        }
        catch (Exception e)
        {
            // The flag is restored here too, so an exception, like a failed result, leaves
            // isDefault as it was before the click.
            WeShopReceiverAddressDetailView.getReceiverInfo(this.clickHandler.addressDetailView).isDefault = wasDefault;
            WeShopReceiverAddressDetailView.getLoadingDialog(this.clickHandler.addressDetailView).dismiss();
            ActionDispatcher.showMessage(WeShopReceiverAddressDetailView.getActivity(this.clickHandler.addressDetailView), WeShopReceiverAddressDetailView.getActivity(this.clickHandler.addressDetailView).getString(R.string.m199), null);
            e.printStackTrace();
        }
    }
}
