/*
 * Shows a long toast on the detail view's activity, made of a fixed prefix string, a colon and the
 * web view's error description. The web view client posts it to the view's handler.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import cn.sxypay.client3007275.view.WeShopAroundDetailView;

final class ShopErrorToastTask
  implements Runnable
{
  private ShopWebViewClient client;
  private String message;
  
  ShopErrorToastTask(ShopWebViewClient shopwebviewclient, String description)
  {
    client = shopwebviewclient;
    message = description;
  }
  
  @Override
  @TargetApi(Build.VERSION_CODES.FROYO)
  public final void run()
  {
    Toast.makeText(WeShopAroundDetailView.getActivity(client.detailView), WeShopAroundDetailView.getActivity(client.detailView).getString(2131165263) + ": " + message, Toast.LENGTH_LONG).show();
  }
}
