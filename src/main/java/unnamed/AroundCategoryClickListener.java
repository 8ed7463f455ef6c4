/*
 * Handles a tap in the category popup by storing the chosen category, closing the popup, returning
 * to page one, updating the category label and starting the load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.sxypay.client3007275.view.WeShopAroundView;

public final class AroundCategoryClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView aroundView;
  
  public AroundCategoryClickListener(WeShopAroundView arounddview)
  {
    aroundView = arounddview;
  }
  
  @Override
  public final void onItemClick(AdapterView view, View v, int position, long id)
  {
    WeShopAroundView.setCategory(aroundView, (ShopCategory)WeShopAroundView.getCategories(aroundView).get(position));
    WeShopAroundView.getCategoryPopup().dismiss();
    WeShopAroundView.setCurrentPage(aroundView, 1);
    // The list is emptied first because the load task appends each fetched page to it.
    WeShopAroundView.getShops(aroundView).clear();
    WeShopAroundView.getCategoryLabel(aroundView).setText(WeShopAroundView.getCategory(aroundView).name);
    new Thread(WeShopAroundView.getLoadTask(aroundView)).start();
  }
}
