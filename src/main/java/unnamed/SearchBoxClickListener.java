/*
 * Puts the search box into editing mode when it is tapped: the cursor shows, the hint is removed
 * and the search icon is hidden. This reverses what the scroll and editor listeners do to an empty
 * box.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopAroundView;

public final class SearchBoxClickListener
  implements View.OnClickListener
{
  private WeShopAroundView aroundView;
  
  public SearchBoxClickListener(WeShopAroundView arounddview)
  {
    aroundView = arounddview;
  }
  
  @Override
  public final void onClick(View view)
  {
    WeShopAroundView.getSearchInput(aroundView).setCursorVisible(true);
    WeShopAroundView.getSearchInput(aroundView).setHint(null);
    WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.GONE);
  }
}
