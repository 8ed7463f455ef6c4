/*
 * Controls how the shop detail web view loads pages. A load error becomes a toast posted to the
 * detail view's handler, and a certificate error cancels the request. A finished page unblocks
 * network images and syncs cookies. Each link is first passed to the API client, which decides
 * whether the web view loads it or it is handled as an action group.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sxypay.client3007275.view.WeShopAroundDetailView;

public final class ShopWebViewClient
  extends WebViewClient
{
  final WeShopAroundDetailView detailView;
  
  public ShopWebViewClient(WeShopAroundDetailView detailview)
  {
    detailView = detailview;
  }
  
  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    WeShopAroundDetailView.handlerOf(detailView).post(new ShopErrorToastTask(this, description));
  }
  
  @Override
  @TargetApi(Build.VERSION_CODES.FROYO)
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    // Cancelling refuses the page for every certificate error, with nothing shown to the user.
    handler.cancel();
  }
  
  @Override
  public final void onPageFinished(WebView webview, String url)
  {
    WebSettings webSettings = webview.getSettings();
    webSettings.setBlockNetworkImage(false);
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(webview, url);
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    boolean flag = true;
    UrlAction action = ApiClient.handleUrl(WeShopAroundDetailView.getActivity(detailView), url);
    // Open sponsored Taobao links in the Taobao app when it is installed
    if (url.startsWith("http://redirect.simba.taobao.com"))
    {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      for (ResolveInfo info : WeShopAroundDetailView.getActivity(detailView).getPackageManager().queryIntentActivities(intent, 0))
      {
        if (info.activityInfo.packageName.equals("com.taobao.taobao"))
        {
          intent.setPackage(info.activityInfo.packageName);
          WeShopAroundDetailView.getActivity(detailView).startActivity(intent);
          break;
        }
      }
      // Returning false lets the web view load the redirect too, whether or not a matching app was
      // found and started.
      return false;
    }
    // URLs marked for the web view are loaded by it; every other case returns true, so the web
    // view does not load them.
    if (action.loadInWebView)
    {
      super.shouldOverrideUrlLoading(view, url);
      flag = false;
    }
    else if (action.type == UrlActionType.ACTIONGROUP)
    {
      // The action-group value must parse as an integer or parseInt throws. A value of 12 leads to
      // handleUrl with "actionitems:12".
      int groupId = Integer.parseInt(action.value);
      ApiClient.handleUrl(WeShopAroundDetailView.getActivity(detailView), "actionitems:" + groupId);
    }
    return flag;
  }
}
