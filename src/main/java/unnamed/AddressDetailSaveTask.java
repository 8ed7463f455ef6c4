package unnamed;

import android.content.Intent;

import cn.sxypay.client3007275.view.WeShopReceiverAddressDetailView;

/**
 * Marks the address as default and saves it off the UI thread.
 */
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
        // The flag is set before the request and kept even if the save fails.
        WeShopReceiverAddressDetailView.getReceiverInfo(this.clickHandler.addressDetailView).isDefault = true;
        try
        {
            ApiResult2 editResult = ApiClient.editReceiver(WeShopReceiverAddressDetailView.getActivity(this.clickHandler.addressDetailView), WeShopReceiverAddressDetailView.getReceiverInfo(this.clickHandler.addressDetailView));
            if (!editResult.success) {
                WeShopReceiverAddressDetailView.getHandler(this.clickHandler.addressDetailView).post(new AddressErrorDialogTask(this, editResult));
            }
            else {
                Intent intent = new Intent();

                // The result 10003 carries an empty intent, so the caller gets no receiver data
                // back.
                WeShopReceiverAddressDetailView.getActivity(this.clickHandler.addressDetailView).setResult(10003, intent);
                WeShopReceiverAddressDetailView.getActivity(this.clickHandler.addressDetailView).finish();
            }
            WeShopReceiverAddressDetailView.getLoadingDialog(this.clickHandler.addressDetailView).dismiss();
        }
        catch (Exception e)
        {
            WeShopReceiverAddressDetailView.getLoadingDialog(this.clickHandler.addressDetailView).dismiss();
            e.printStackTrace();
        }
    }
}
