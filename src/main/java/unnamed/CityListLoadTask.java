/*
 * Fetches the city list on a worker thread and opens the city picker with it, or reports why it
 * can't. A failed status posts CityListShowRunnable with the server message. A successful status
 * without cities, or any exception, posts CityListErrorPostRunnable. The loading dialog shown by
 * the click handler is dismissed on each path.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopReceiverAddressAddView;

final class CityListLoadTask
        implements Runnable
{
    final AddressCityPickClickListener clickHandler;

    CityListLoadTask(AddressCityPickClickListener holder)
    {
        this.clickHandler = holder;
    }

    public final void run()
    {
        try
        {
            CityListResponse cityList = ApiClient.getCityList(WeShopReceiverAddressAddView.getActivity(this.clickHandler.addressAddView), 1);

            if (!cityList.status.success) {
                WeShopReceiverAddressAddView.getHandler(this.clickHandler.addressAddView).post(new CityListShowRunnable(this, cityList));
            } else if (cityList.hasCities) {
                // The picker gets the whole response under cityListInfo, with level 0 and an
                // ActionItem of type 200005. It is started with request code 60234, the same code
                // AddressCityPickResultListener accepts.
                Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.clickHandler.addressAddView), BaseActivity.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("cityListInfo", cityList);
                bundle.putInt("level", 0);
                intent.putExtras(bundle);

                ActionItem item = new ActionItem();
                item.actionType = 200005;
                intent.putExtra("ActionItem", item);

                WeShopReceiverAddressAddView.getActivity(this.clickHandler.addressAddView).startActivityForResult(intent, 60234);
            } else {
                WeShopReceiverAddressAddView.getHandler(this.clickHandler.addressAddView).post(new CityListErrorPostRunnable(this));
            }

            this.clickHandler.addressAddView.loadingDialog.dismiss();
        } catch (Exception e) {
            this.clickHandler.addressAddView.loadingDialog.dismiss();
            WeShopReceiverAddressAddView.getHandler(this.clickHandler.addressAddView).post(new CityListErrorPostRunnable(this));
            e.printStackTrace();
        }
    }
}
