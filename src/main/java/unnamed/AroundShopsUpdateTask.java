/*
 * Applies a finished shop load to the screen. On success it copies paging, creates and attaches
 * the shop adapter the first time or tells the existing one the list changed, passes the page info
 * to the activity and clears the loading flag. On failure it clears the flag and shows the
 * server's message. It reads the result the load task stored, so it must run after that store.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopAroundView;

public final class AroundShopsUpdateTask
  implements Runnable
{
  private WeShopAroundView aroundView;
  
  public AroundShopsUpdateTask(WeShopAroundView arounddview)
  {
    aroundView = arounddview;
  }
  
  @Override
  public final void run()
  {
    ApiClient.logDebug("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(aroundView).size());
    // The loading flag is cleared whether the load succeeded or not, so the scroll listener can
    // load more pages.
    if (WeShopAroundView.getAroundResult(aroundView).status.success)
    {
      if (WeShopAroundView.getAroundResult(aroundView).paging != null)
      {
        WeShopAroundView.setCurrentPage(aroundView, WeShopAroundView.getAroundResult(aroundView).paging.pageIndex);
        WeShopAroundView.setTotalPages(aroundView, WeShopAroundView.getAroundResult(aroundView).paging.pageCount);
      }
      // The adapter is built once around the shared shop list, so later loads only need
      // notifyDataSetChanged.
      if (WeShopAroundView.getShopAdapter(aroundView) == null)
      {
        WeShopAroundView.setShopAdapter(aroundView, new AroundShopAdapter(aroundView, WeShopAroundView.activityOf(aroundView), WeShopAroundView.getScrollListener(aroundView), WeShopAroundView.getShops(aroundView), WeShopAroundView.getShopListView(aroundView)));
        WeShopAroundView.getShopListView(aroundView).setAdapter(WeShopAroundView.getShopAdapter(aroundView));
      }
      else
      {
        WeShopAroundView.getShopAdapter(aroundView).notifyDataSetChanged();
      }
      WeShopAroundView.activityOf(aroundView).updatePageInfo(WeShopAroundView.getAroundResult(aroundView).pageInfo);
      WeShopAroundView.setLoading(aroundView, false);
    }
    else
    {
      WeShopAroundView.setLoading(aroundView, false);
      WeShopAroundView.showError(aroundView, WeShopAroundView.activityOf(aroundView), WeShopAroundView.getAroundResult(aroundView).status.message);
    }
  }
}
