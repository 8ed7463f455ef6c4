/*
 * Shows the add-address view's loading dialog and starts a CityListLoadTask on a new thread, so
 * the city list is fetched off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopReceiverAddressAddView;

public final class AddressCityPickClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressAddView addressAddView;

  public AddressCityPickClickListener(WeShopReceiverAddressAddView addressAddView)
  {
    this.addressAddView = addressAddView;
  }

  public final void onClick(View v)
  {
    this.addressAddView.loadingDialog.show();
    new Thread(new CityListLoadTask(this)).start();
  }
}
