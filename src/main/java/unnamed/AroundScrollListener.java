/*
 * Watches the shop list's scrolling. While the list scrolls, it hides the search cursor, and if
 * the search box is empty it restores the hint and the search icon. When the bottom of the list
 * comes into view, it starts loading the next page on a new thread.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopAroundView;

public final class AroundScrollListener
  implements ScrollCallback
{
  private WeShopAroundView aroundView;
  
  public AroundScrollListener(WeShopAroundView aroundview)
  {
    aroundView = aroundview;
  }
  
  @Override
  public final void onScroll(int first, int count, int total)
  {
    ApiClient.logDebug("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(aroundView).getScrollState());
    if (WeShopAroundView.getScrollListener(aroundView).getScrollState() > 0)
    {
      WeShopAroundView.getSearchInput(aroundView).setCursorVisible(false);
      if (WeShopAroundView.getSearchInput(aroundView).getText().toString().equals(""))
      {
        WeShopAroundView.getSearchInput(aroundView).setHint(2131165702);
        WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.VISIBLE);
      }
    }
    // Load the next page once the last item becomes visible
    if ((count < total) && (first + count == total) && (first != WeShopAroundView.getLastVisibleItem(aroundView)))
    {
      // Storing the first visible index stops repeated events at the same bottom position from
      // loading twice. Example: first 10, count 5, total 15 loads once, and a later call with
      // first still 10 is skipped.
      WeShopAroundView.setLastVisibleItem(aroundView, first);
      // A page is fetched only while the current page is below the total and no load is marked as
      // running.
      if ((WeShopAroundView.getCurrentPage(aroundView) < WeShopAroundView.getTotalPages(aroundView)) && (!WeShopAroundView.isLoading(aroundView)))
      {
        WeShopAroundView.setRefreshing(aroundView, false);
        WeShopAroundView.nextPage(aroundView);
        new Thread(WeShopAroundView.getLoadTask(aroundView)).start();
      }
    }
  }
}
