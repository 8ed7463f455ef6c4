/*
 * Last step of the city list error chain. It reaches the add-address view through the
 * CityListErrorPostRunnable and its task, then shows the error_city_list string from the view's
 * resources through showError.
 */
package unnamed;

import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.view.WeShopReceiverAddressAddView;

final class CityListToastRunnable
        implements Runnable
{
    private CityListErrorPostRunnable handler;

    CityListToastRunnable(CityListErrorPostRunnable handler)
    {
        this.handler = handler;
    }

    public final void run()
    {
        WeShopReceiverAddressAddView.showError(this.handler.task.clickHandler.addressAddView, WeShopReceiverAddressAddView.getActivity(this.handler.task.clickHandler.addressAddView), this.handler.task.clickHandler.addressAddView.getResources().getString(R.string.error_city_list));
    }
}
