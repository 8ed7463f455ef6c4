/*
 * Posted after the city list fails to load. When run, it posts a CityListToastRunnable to the same
 * view handler, and that runnable shows the error_city_list message.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopReceiverAddressAddView;

final class CityListErrorPostRunnable
        implements Runnable
{
    final CityListLoadTask task;

    CityListErrorPostRunnable(CityListLoadTask task)
    {
        this.task = task;
    }

    public final void run()
    {
        WeShopReceiverAddressAddView.getHandler(this.task.clickHandler.addressAddView).post(new CityListToastRunnable(this));
    }
}
