/*
 * Shows the address detail view's loading dialog and runs AddressDetailSaveTask on a new thread.
 * That task dismisses the dialog when the request ends.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopReceiverAddressDetailView;

public final class AddressDetailSaveClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressDetailView addressDetailView;

  public AddressDetailSaveClickListener(WeShopReceiverAddressDetailView addressDetailView)
  {
    this.addressDetailView = addressDetailView;
  }

  public final void onClick(View v)
  {
    WeShopReceiverAddressDetailView.getLoadingDialog(this.addressDetailView).show();
    new Thread(new AddressDetailSaveTask(this)).start();
  }
}
