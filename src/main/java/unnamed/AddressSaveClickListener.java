/*
 * Checks the add-address form on click. If every check passes, it fills the view's receiver info
 * and starts AddressSaveTask on a new thread with the loading dialog showing. Checks run in a
 * fixed order: the picked province, city and district ids, then detail address, name, mobile and
 * post code. The first failure shows its own short toast and stops. Each text field is copied into
 * the receiver info as soon as it passes, so a later failure leaves the earlier fields already
 * updated.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.view.WeShopReceiverAddressAddView;

public final class AddressSaveClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressAddView addressAddView;

  public AddressSaveClickListener(WeShopReceiverAddressAddView addressAddView)
  {
    this.addressAddView = addressAddView;
  }

  public final void onClick(View v)
  {
    // An id of 0 counts as not picked. All three levels must be set, otherwise the
    // error_no_address_ref toast at the bottom is shown.
    if ((WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).provinceId != 0) && (WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).cityId != 0) && (WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).districtId != 0))
    {
      // Only emptiness is checked here and in the fields below; text of spaces passes and is
      // stored as typed.
      if (WeShopReceiverAddressAddView.getDetailAddressEdit(this.addressAddView).getText().length() == 0)
      {
        Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addressAddView), R.string.error_detail_address, Toast.LENGTH_SHORT).show();
      }
      else
      {
        WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).address = WeShopReceiverAddressAddView.getDetailAddressEdit(this.addressAddView).getText().toString();
        if (WeShopReceiverAddressAddView.getNameEdit(this.addressAddView).getText().length() == 0)
        {
          Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addressAddView), R.string.error_receiver_name, Toast.LENGTH_SHORT).show();
        }
        else
        {
          WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).receiverName = WeShopReceiverAddressAddView.getNameEdit(this.addressAddView).getText().toString();
          if (WeShopReceiverAddressAddView.getMobileEdit(this.addressAddView).getText().length() == 0)
          {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addressAddView), R.string.error_receiver_mobile, Toast.LENGTH_SHORT).show();
          }
          else
          {
            WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(this.addressAddView).getText().toString();
            if (WeShopReceiverAddressAddView.getPostCodeEdit(this.addressAddView).getText().length() == 0)
            {
              Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addressAddView), R.string.error_post_code, Toast.LENGTH_SHORT).show();
            }
            else
            {
              WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(this.addressAddView).getText().toString();
              // fullAddress joins the shown province, city and district labels and the detail
              // address with single spaces. For example, labels A, B and C with detail 12 Road
              // give A B C 12 Road.
              StringBuilder addressStringBuider = new StringBuilder();
              addressStringBuider.append(WeShopReceiverAddressAddView.getProvinceText(this.addressAddView).getText());
              addressStringBuider.append(" ");
              addressStringBuider.append(WeShopReceiverAddressAddView.getCityText(this.addressAddView).getText());
              addressStringBuider.append(" ");
              addressStringBuider.append(WeShopReceiverAddressAddView.getDistrictText(this.addressAddView).getText());
              addressStringBuider.append(" ");
              addressStringBuider.append(WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).address);
              WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).fullAddress = addressStringBuider.toString();

              // The default flag is read from isDefaultChecked on every save attempt that reaches
              // this point.
              WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.addressAddView);

              // The dialog is shown before the thread starts, and AddressSaveTask dismisses it
              // when the request ends.
              this.addressAddView.loadingDialog.show();
              new Thread(new AddressSaveTask(this)).start();
            }
          }
        }
      }
    }
    else
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addressAddView), R.string.error_no_address_ref, Toast.LENGTH_SHORT).show();
    }
  }
}
