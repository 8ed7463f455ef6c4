/*
 * Handles a click on one personal center grid item. It dispatches the item's action with the
 * adapter's context, then marks the adapter's personal center view as needing a reload.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

final class PersonalCenterItemClickListener implements View.OnClickListener
{
    private ProductInfo item;
    private PersonalCenterGridAdapter holder;

    PersonalCenterItemClickListener(PersonalCenterGridAdapter holder, ProductInfo item)
    {
        this.holder = holder;
        this.item = item;
    }

    public final void onClick(View view)
    {
        ActionDispatcher.dispatch(this.holder.context, this.item.action, null);
        WeShopPersonalCenterView.setReloadNeeded(this.holder.view, true);
    }
}
