/*
 * Same steps as PersonalCenterItemClickListener: it dispatches the item's action through
 * ActionDispatcher with the adapter's context, then sets the reload-needed flag on the adapter's
 * view.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

final class PersonalCenterItemClickListener2
  implements View.OnClickListener
{
  private PersonalCenterGridAdapter holder;
  private ProductInfo item;

  PersonalCenterItemClickListener2(PersonalCenterGridAdapter holder, ProductInfo item)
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
