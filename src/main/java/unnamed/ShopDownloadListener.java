/*
 * When a web view download starts, an alert dialog on the app's current activity asks the user to
 * confirm. The confirm button passes the URL to DownloadConfirmListener, and the other button goes
 * to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.sxypay.client3007275.MyApplication;
import cn.sxypay.client3007275.view.WeShopAroundDetailView;

public final class ShopDownloadListener
  implements DownloadListener
{
  public ShopDownloadListener(WeShopAroundDetailView detailView) {}
  
  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
  }
}
