/*
 * Handles the result of the city picker and copies the picked levels into the add-address view's
 * labels and receiver info ids. The list is read in order: entry 0 fills province, entry 1 city
 * and entry 2 district, each only when the list is long enough. So a one-entry list sets only the
 * province and leaves the city and district labels and ids as they were.
 */
package unnamed;

import android.content.Intent;

import cn.sxypay.client3007275.view.WeShopReceiverAddressAddView;

public final class AddressCityPickResultListener
  implements ActivityResultListener
{
  private WeShopReceiverAddressAddView addressAddView;

  public AddressCityPickResultListener(WeShopReceiverAddressAddView addressAddView)
  {
    this.addressAddView = addressAddView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent)
  {
    // Any other request or result code leaves the view untouched. Only 60234 together with 10000
    // brings the list, under the extra key preCity.
    if ((requestCode == 60234) && (resultCode == 10000))
    {
      WeShopReceiverAddressAddView.setCityList(this.addressAddView, intent.getParcelableArrayListExtra("preCity"));
      // If getCityList returns null or an empty list after the store, no label or id is changed.
      if ((WeShopReceiverAddressAddView.getCityList(this.addressAddView) != null) && (WeShopReceiverAddressAddView.getCityList(this.addressAddView).size() > 0))
      {
        WeShopReceiverAddressAddView.getProvinceText(this.addressAddView).setText(((CityInfo)WeShopReceiverAddressAddView.getCityList(this.addressAddView).get(0)).name);
        WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).provinceId = ((CityInfo)WeShopReceiverAddressAddView.getCityList(this.addressAddView).get(0)).id;
        if (WeShopReceiverAddressAddView.getCityList(this.addressAddView).size() > 1)
        {
          WeShopReceiverAddressAddView.getCityText(this.addressAddView).setText(((CityInfo)WeShopReceiverAddressAddView.getCityList(this.addressAddView).get(1)).name);
          WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).cityId = ((CityInfo)WeShopReceiverAddressAddView.getCityList(this.addressAddView).get(1)).id;
          if (WeShopReceiverAddressAddView.getCityList(this.addressAddView).size() > 2)
          {
            WeShopReceiverAddressAddView.getDistrictText(this.addressAddView).setText(((CityInfo)WeShopReceiverAddressAddView.getCityList(this.addressAddView).get(2)).name);
            WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).districtId = ((CityInfo)WeShopReceiverAddressAddView.getCityList(this.addressAddView).get(2)).id;
          }
        }
      }
    }
  }
}
