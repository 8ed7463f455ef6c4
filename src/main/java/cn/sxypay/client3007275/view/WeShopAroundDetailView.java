/*
 * Shows one shop's details in a vertical stack: a round logo, seven text rows and a detail
 * WebView, all built once in the constructor. setShop records the activity and the shop, wires the
 * phone row to a dial listener, and posts a ShopDetailUpdater to a main-looper handler, so the
 * views are filled on the UI thread after setShop returns. The web view's page, script-alert and
 * download callbacks go to helper classes that receive this view. Those helpers and the updater
 * reach the activity, the shop and the child views through the static accessors, which take the
 * view as an argument.
 */
package cn.sxypay.client3007275.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.component.RoundImageView;
import unnamed.DialPhoneListener;
import unnamed.JsAlertChromeClient;
import unnamed.ShopDetailUpdater;
import unnamed.ShopDownloadListener;
import unnamed.ShopInfo;
import unnamed.ShopWebViewClient;

/**
 * A nearby shop: logo, name, hours, phone (tap to dial), texts, and its detail web page.
 */
public class WeShopAroundDetailView extends LinearLayout {
    private BaseActivity activity;
    private ShopInfo shopInfo;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * posts it; helpers get it through handlerOf.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView logoImage;
    private final TextView nameText, discountText, hoursText, phoneText, subtitleText, summaryText, noteText;
    private final WebView detailWebView;

    public WeShopAroundDetailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        logoImage = new RoundImageView(context, null);
        // 140 by 140 pixels, since LayoutParams takes raw pixels, not dp.
        addView(logoImage, new LayoutParams(140, 140));
        // The rows are added in this order, which sets their top-to-bottom order under the logo.
        nameText = text(context);
        discountText = text(context);
        hoursText = text(context);
        phoneText = text(context);
        subtitleText = text(context);
        summaryText = text(context);
        noteText = text(context);
        detailWebView = new WebView(context);
        // Scripts run, but setBlockNetworkImage(true) stops the page from fetching images over the
        // network.
        detailWebView.getSettings().setJavaScriptEnabled(true);
        detailWebView.getSettings().setBlockNetworkImage(true);
        detailWebView.setWebViewClient(new ShopWebViewClient(this));
        detailWebView.setWebChromeClient(new JsAlertChromeClient(this, new WebChromeClient()));
        detailWebView.setDownloadListener(new ShopDownloadListener(this));
        // Added last, so it sits below every text row and spans the full width.
        addView(detailWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Appends one wrap-content TextView to this layout and returns it, so each call adds a row
     * below the previous ones.
     */
    private TextView text(Context context) {
        TextView view = new TextView(context);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Shows the shop; the views are filled on the UI thread. */
    public void setShop(BaseActivity activity, ShopInfo shop) {
        // Stored before the updater is posted because the updater reads them back through
        // getActivity and getShopInfo; a second call replaces both values and the dial listener,
        // and posts another update.
        this.activity = activity;
        this.shopInfo = shop;
        phoneText.setOnClickListener(new DialPhoneListener(this, shop));
        handler.post(new ShopDetailUpdater(this));
    }

    public static BaseActivity getActivity(WeShopAroundDetailView view) {
        return view.activity;
    }

    public static Handler handlerOf(WeShopAroundDetailView view) {
        return view.handler;
    }

    public static ShopInfo getShopInfo(WeShopAroundDetailView view) {
        return view.shopInfo;
    }

    public static ImageView getLogoImage(WeShopAroundDetailView view) {
        return view.logoImage;
    }

    public static WebView getDetailWebView(WeShopAroundDetailView view) {
        return view.detailWebView;
    }

    public static TextView getNameText(WeShopAroundDetailView view) {
        return view.nameText;
    }

    public static TextView getHoursText(WeShopAroundDetailView view) {
        return view.hoursText;
    }

    public static TextView getSummaryText(WeShopAroundDetailView view) {
        return view.summaryText;
    }

    public static TextView getSubtitleText(WeShopAroundDetailView view) {
        return view.subtitleText;
    }

    public static TextView getPhoneText(WeShopAroundDetailView view) {
        return view.phoneText;
    }

    public static TextView getNoteText(WeShopAroundDetailView view) {
        return view.noteText;
    }

    public static TextView getDiscountText(WeShopAroundDetailView view) {
        return view.discountText;
    }
}
