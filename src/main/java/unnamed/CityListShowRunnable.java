/*
 * Posted to the add-address view's handler when the city list request returns a failed status.
 * When run, it passes that status message and the view's activity to showError.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopReceiverAddressAddView;

final class CityListShowRunnable
        implements Runnable
{
    private CityListLoadTask task;
    private CityListResponse cityList;

    CityListShowRunnable(CityListLoadTask task, CityListResponse cityList)
    {
        this.task = task;
        this.cityList = cityList;
    }

    public final void run()
    {
        WeShopReceiverAddressAddView.showError(this.task.clickHandler.addressAddView, WeShopReceiverAddressAddView.getActivity(this.task.clickHandler.addressAddView), this.cityList.status.message);
    }
}
