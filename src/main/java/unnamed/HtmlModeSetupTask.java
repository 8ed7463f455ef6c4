/*
 * Sets up the HTML-mode screen and starts loading its page. It resets the current URL, takes the
 * start URL from the activity's config and finds the screen's controls, storing them on the
 * activity. It then wires or hides those controls depending on config.showControls, configures the
 * WebView and loads the URL. Listeners created here keep this task so they can reach the activity
 * through holder.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sxypay.client3007275.HtmlModeActivity;
import cn.sxypay.client3007275.JavascriptInterface;
import cn.sxypay.client3007275.R;

final class HtmlModeSetupTask implements Runnable {
    final HtmlModeHolder holder;

    HtmlModeSetupTask(HtmlModeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // currentUrl is cleared before loading, so no earlier page's address is kept.
        holder.activity.currentUrl = "";
        holder.activity.url = holder.activity.config.url;
        HtmlModeActivity.setBgLayout(holder.activity, (LinearLayout) holder.activity.findViewById(R.id.bglayout));
        HtmlModeActivity.setFloatingButton(holder.activity, (ImageView) holder.activity.findViewById(R.id.ImageView01));
        HtmlModeActivity.setDividerImage(holder.activity, (ImageView) holder.activity.findViewById(R.id.fengexian));
        HtmlModeActivity.setInfoButton(holder.activity, (ImageView) holder.activity.findViewById(R.id.htmlinfoBtn));
        HtmlModeActivity.setBackButton(holder.activity, (ImageView) holder.activity.findViewById(R.id.Button02));
        HtmlModeActivity.setForwardButton(holder.activity, (ImageView) holder.activity.findViewById(R.id.Button03));
        HtmlModeActivity.setExitButton(holder.activity, (ImageView) holder.activity.findViewById(R.id.diyExit));
        // The divider stays hidden whichever branch runs below.
        HtmlModeActivity.getDividerImage(holder.activity).setVisibility(View.GONE);
        if (holder.activity.config.showControls == true) {
            HtmlModeActivity.getExitButton(holder.activity).setOnClickListener(new ExitDialogOwner(this));
            HtmlModeActivity.getBackButton(holder.activity).setOnClickListener(new HtmlBackClickListener(this));
            HtmlModeActivity.getForwardButton(holder.activity).setOnClickListener(new HtmlForwardClickListener(this));
            HtmlModeActivity.getFloatingButton(holder.activity).setOnClickListener(new ExitDialogHost(this));
            HtmlModeActivity.getFloatingButton(holder.activity).setOnTouchListener(new HtmlDragTouchListener(this));
            HtmlModeActivity.getInfoButton(holder.activity).setOnTouchListener(new HtmlPanelTouchListener(this));
        } else {
            // With controls off, the floating button, info button and floating bar are hidden, and
            // no handlers are attached to them.
            HtmlModeActivity.getFloatingButton(holder.activity).setVisibility(View.GONE);
            HtmlModeActivity.getInfoButton(holder.activity).setVisibility(View.GONE);
            HtmlModeActivity.getFloatingBar(holder.activity).setVisibility(View.GONE);
        }
        // The view must be assigned before the settings and clients below, which all go through
        // this field.
        holder.activity.webView = (WebView) holder.activity.findViewById(R.id.mWebView);
        holder.activity.webView.getSettings().setJavaScriptEnabled(true);
        // The WebView saves neither form data nor passwords, and zoom is off.
        holder.activity.webView.getSettings().setSaveFormData(false);
        holder.activity.webView.getSettings().setSavePassword(false);
        holder.activity.webView.getSettings().setSupportZoom(false);
        holder.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        holder.activity.webView.requestFocus(View.FOCUS_DOWN);
        holder.activity.webView.getSettings().setDatabaseEnabled(true);
        // Database and DOM storage are enabled so pages can use web storage.
        holder.activity.webView.getSettings().setDomStorageEnabled(true);
        holder.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
        holder.activity.webView.setOnTouchListener(new HtmlFocusTouchListener(this));
        holder.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
        holder.activity.webView.getSettings().setSupportMultipleWindows(false);
        holder.activity.webView.getSettings().setUseWideViewPort(true);
        holder.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        holder.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts can call the JavascriptInterface object under the global name "zhuievent";
        // this only works because JavaScript was enabled above.
        holder.activity.webView.addJavascriptInterface(new JavascriptInterface(holder.activity), "zhuievent");
        holder.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
        // Network images are held back, so the page loads without them unless this setting is
        // cleared later.
        holder.activity.webView.getSettings().setBlockNetworkImage(true);
        // Everything is configured before loadUrl, so the first load already uses these clients
        // and settings.
        holder.activity.webView.loadUrl(holder.activity.url);
        ApiClient.logDebug("ZhuiDebug", holder.activity.url);
    }
}
