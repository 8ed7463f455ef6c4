/*
 * Fetches one page of nearby shops on a worker thread and appends them to the shared shop list. It
 * marks the view as loading and asks the API client for ten shops at the current page, filtered by
 * the search keyword and by the chosen category id, or 0 when none is chosen. It stores the result
 * on the view, copies paging from it and then calls postUpdate. Callers reset the page to 1 and
 * clear the list for a new search, and they advance the page when scrolling.
 */
package unnamed;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopAroundView;

public final class AroundShopsLoadTask
  implements Runnable
{
  private WeShopAroundView aroundView;
  
  public AroundShopsLoadTask(WeShopAroundView arounddview)
  {
    aroundView = arounddview;
  }
  
  @Override
  public final void run()
  {
    int i = 0;
    // The flag is set before the request so the scroll listener starts no second load meanwhile.
    // On success it stays set until the update task clears it.
    WeShopAroundView.setLoading(aroundView, true);
    try
    {
      if (WeShopAroundView.getCategory(aroundView) != null)
      {
        WeShopAroundView view = aroundView;
        BaseActivity activity = WeShopAroundView.activityOf(aroundView);
        String params = WeShopAroundView.getActionInfo(aroundView).actionParam;
        WeShopAroundView.setAroundResult(view, ApiClient.fetchAroundShops(activity, WeShopAroundView.getCategory(aroundView).id, WeShopAroundView.getKeyword(aroundView), WeShopAroundView.getCurrentPage(aroundView), 10));
      }
      else
      {
        WeShopAroundView view = aroundView;
        BaseActivity activity = WeShopAroundView.activityOf(aroundView);
        String params = WeShopAroundView.getActionInfo(aroundView).actionParam;
        WeShopAroundView.setAroundResult(view, ApiClient.fetchAroundShops(activity, 0, WeShopAroundView.getKeyword(aroundView), WeShopAroundView.getCurrentPage(aroundView), 10));
      }
      if (WeShopAroundView.getAroundResult(aroundView).status.success)
      {
        // Paging is optional, as in the update task: without it the pages keep their old values.
        if (WeShopAroundView.getAroundResult(aroundView).paging != null)
        {
          WeShopAroundView.setCurrentPage(aroundView, WeShopAroundView.getAroundResult(aroundView).paging.pageIndex);
          WeShopAroundView.setTotalPages(aroundView, WeShopAroundView.getAroundResult(aroundView).paging.pageCount);
        }
        // Shops are appended and not replaced, so pages pile up. Loading page 3 with ten shops
        // grows a list of 20 to 30.
        if ((WeShopAroundView.getAroundResult(aroundView) != null) && (WeShopAroundView.getAroundResult(aroundView).shops.size() > 0)) {
          for (; i < WeShopAroundView.getAroundResult(aroundView).shops.size(); i++) {
            WeShopAroundView.getShops(aroundView).add(WeShopAroundView.getAroundResult(aroundView).shops.get(i));
          }
        }
      }
      // postUpdate is reached whether or not the status succeeded.
      WeShopAroundView.postUpdate(aroundView);
    }
    catch (Exception exception)
    {
      // A network or parse error clears the loading flag and is shown, as a failed status is.
      exception.printStackTrace();
      WeShopAroundView.setLoading(aroundView, false);
      // The error dialog is shown through runOnUiThread because this code runs on a worker thread.
      WeShopAroundView.activityOf(aroundView).runOnUiThread(() -> WeShopAroundView.showError(aroundView, WeShopAroundView.activityOf(aroundView), WeShopAroundView.activityOf(aroundView).getString(R.string.m199)));
    }
  }
}
