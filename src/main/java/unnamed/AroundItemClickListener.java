/*
 * Opens the details of a shop when its row in the shop list is tapped.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.sxypay.client3007275.view.WeShopAroundView;

public final class AroundItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView aroundView;
  
  public AroundItemClickListener(WeShopAroundView arounddview)
  {
    aroundView = arounddview;
  }
  
  @Override
  public final void onItemClick(AdapterView view, View v, int position, long id)
  {
    ActionItem actionItem = new ActionItem();
    // The shop id comes from the shared shop list at the tapped position, so that list must match
    // what the adapter shows.
    actionItem.actionType = 281;
    new AroundShopDetailTask(WeShopAroundView.activityOf(aroundView), actionItem, 1, ((AroundShop)WeShopAroundView.getShops(aroundView).get(position)).id, null, null, null).execute();
  }
}
