/*
 * Reloads the shop list with no keyword once the search text becomes empty: the keyword is
 * cleared, paging returns to page one, the shop list is emptied and the load task starts on a new
 * thread.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.sxypay.client3007275.view.WeShopAroundView;

public final class SearchTextWatcher
  implements TextWatcher
{
  private WeShopAroundView aroundView;
  
  public SearchTextWatcher(WeShopAroundView arounddview)
  {
    aroundView = arounddview;
  }
  
  @Override
  public final void afterTextChanged(Editable editable) {}
  
  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // A change that leaves text in the box does nothing here, and searching waits for the editor
    // action.
    if (text.length() <= 0)
    {
      WeShopAroundView.setKeyword(aroundView, "");
      WeShopAroundView.setCurrentPage(aroundView, 1);
      WeShopAroundView.getShops(aroundView).clear();
      Thread loadThread = new Thread(WeShopAroundView.getLoadTask(aroundView));
      loadThread.start();
    }
  }
}
