/*
 * WebView client that routes page events back to the inner web view. Errors and page finishes are
 * posted to its handler as tasks, and visited URLs are pushed onto its history stack. Link clicks
 * are resolved through ApiClient.handleUrl. After each load it also unblocks network images,
 * records the page title and syncs cookies.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sxypay.client3007275.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient {
public InnerWebViewClient(InnerWebView webView) {
	this.webView=webView;
}
final InnerWebView webView;

@Override
public final void onReceivedError(final WebView view, int errCode, final String
	description, String failingUrl) {
	webView.mHandler.post(new PageErrorTask(this, description));
	}
@TargetApi(8)
@Override
public final void onReceivedSslError(WebView view, SslErrorHandler handler,
SslError error) {
// Any certificate error cancels the load.
handler.cancel();
}
@Override
public final void doUpdateVisitedHistory(WebView view, String url, boolean
isReload) {

 // jump pages on the app's own site are not kept in the history
 if((url.indexOf("Jump.aspx?")<0) || (!url.startsWith(UrlConfig.getBaseUrl(view.getContext(),"")))) 
    {
    // A URL is left out only when it both contains Jump.aspx? and starts with the base URL; if
    // either check fails, it is kept.
    webView.historyback.push(new HistoryItem(url, false,true));
    }
  
}
@Override
public final void onPageFinished(WebView view, String url){  
	// Undoes the image block set before the HTML was loaded, so images are fetched once the page
	// is finished.
	view.getSettings().setBlockNetworkImage(false);
	webView.OrgTitle=view.getTitle();
    // getTitle can return null, so the title is stored as an empty string instead.
    if(webView.OrgTitle==null)
    {
    webView.OrgTitle="";
    }
	webView.mHandler.post(new PageFinishedTask(this));
	CookieSyncManager.getInstance().sync(); 
	super.onPageFinished(view, url);

 }

@Override
public final boolean shouldOverrideUrlLoading(WebView view, String url) {
	// handleUrl runs for every URL, including the redirect host handled below, so its side effects
	// happen first.
	UrlAction result=ApiClient.handleUrl(webView.context, url);
	
	
	// For this redirect host, the URL opens in one specific installed app if that app resolves it.
	// The WebView still loads the URL because false is returned.
	if (url.startsWith("http://redirect.simba.taobao.com"))
	{
		Uri uri = Uri.parse(url);
		Intent intent=new Intent(Intent.ACTION_VIEW, uri);
		PackageManager pm = webView.context.getPackageManager();  
		List<ResolveInfo> homes = pm.queryIntentActivities(intent, 0);
		for(ResolveInfo home: homes){
			if (home.activityInfo.packageName.equals("com.taobao.taobao"))
					{
				intent.setPackage(home.activityInfo.packageName);
				webView.context.startActivity(intent);
				break;
					}
		}
		return false;
	}
	
	// URLs the handler marks for the WebView load normally, and every other URL is consumed by
	// returning true. An action group result is dispatched again as an actionitems: URL.
	if (result.loadInWebView)
	{
	super.shouldOverrideUrlLoading(view, url);
		return false;
	}
	else
	{
		if(result.type==UrlActionType.ACTIONGROUP)
		{
			// parseInt throws NumberFormatException when the value is not numeric.
			int actiongroupid=Integer.parseInt(result.value);
			ApiClient.handleUrl(webView.context,"actionitems:"+actiongroupid);
		}
	}
	return true;
}

}
