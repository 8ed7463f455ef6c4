/*
 * Runs a shop search when the keyboard's search, next, go or done action is pressed. It hides the
 * keyboard, restores the idle look of the box and stores the typed text as the keyword. For a
 * keyword that is not empty, it returns to page one, clears the shop list and starts the load task
 * on a new thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.sxypay.client3007275.view.WeShopAroundView;

public final class SearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  private WeShopAroundView aroundView;
  
  public SearchEditorActionListener(WeShopAroundView arounddview)
  {
    aroundView = arounddview;
  }
  
  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    boolean flag = false;
    if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_DONE))
    {
      // The keyboard and the box's look are reset only while the input method is active, but the
      // keyword is stored either way.
      if (aroundView.inputMethodManager.isActive())
      {
        aroundView.inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        if (WeShopAroundView.getSearchInput(aroundView).getText().toString().equals("")) {
          WeShopAroundView.getSearchInput(aroundView).setHint(2131165702);
          WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.VISIBLE);
        }
        WeShopAroundView.getSearchInput(aroundView).setCursorVisible(false);
      }
      WeShopAroundView.setKeyword(aroundView, WeShopAroundView.getSearchInput(aroundView).getText().toString());
      // An empty keyword starts no search here but still returns true, so the action counts as
      // handled. Emptying the box reloads through the text watcher instead. Any other action id
      // returns false.
      if (!WeShopAroundView.getKeyword(aroundView).equals(""))
      {
        WeShopAroundView.setCurrentPage(aroundView, 1);
        WeShopAroundView.getShops(aroundView).clear();
        new Thread(WeShopAroundView.getLoadTask(aroundView)).start();
        flag = true;
      }
      else
      {
        flag = true;
      }
    }
    return flag;
  }
}
