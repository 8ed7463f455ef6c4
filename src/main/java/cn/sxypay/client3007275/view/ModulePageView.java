/*
 * Shows a module page either as HTML in a WebView or as native buttons, one per item, in a
 * vertical layout stacked above it. bind registers the screen's two callbacks, marks the view
 * loading and runs ModulePageUpdater with the page it was handed. A reload runs the shared
 * ModulePageLoader on a new thread, and results return to the main thread through the handlers.
 * The loading flag, pageData and both layouts reach those helpers through static accessors that
 * take the view.
 */
package cn.sxypay.client3007275.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiResult2;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoader;
import unnamed.ModulePageNotifyCallback;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageUpdater;
import unnamed.ModulePageWebViewClient;

/**
 * A module page: its HTML in a WebView, or its items as buttons on the native layout. It reloads
 * itself on the screen's refresh.
 */
public class ModulePageView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private ModulePage pageData;
    private boolean loading;
    /**
     * Both handlers run posted tasks on the main thread; postPageUpdate uses resultHandler to
     * queue ModulePageUpdater.
     */
    private final Handler resultHandler = new Handler(Looper.getMainLooper());
    private final Handler errorHandler = new Handler(Looper.getMainLooper());
    private LoadingDialog progressDialog;
    private ModulePageLoader loader;
    private WebView webView;
    private LinearLayout contentLayout;

    public ModulePageView(Context context) {
        super(context);
    }

    /** The ids that find a page, as the request's query. */
    public static String pathOf(ActionItem item) {
        // Example: zone 3, action 7 and source 42 give "&ZID=3&ActionID=7&SourceID=42"; the
        // leading ampersand lets getModuleParams append it straight after actionParam.
        return "&ZID=" + item.zoneId + "&ActionID=" + item.actionId + "&SourceID=" + item.sourceId;
    }

    public void bind(BaseActivity activity, ActionItem actionItem, ModulePage page) {
        this.activity = activity;
        this.actionItem = actionItem;
        this.pageData = page;
        progressDialog = LoadingDialog.create(activity);
        loader = new ModulePageLoader(this);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ModulePageWebViewClient(this));
        webView.setDownloadListener(new ModulePageDownloadListener(this));
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Both children fill the parent; because it is added second, contentLayout is drawn above
        // the WebView.
        addView(contentLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.notifyCallback = new ModulePageNotifyCallback(this);
        activity.refreshCallback = new ModulePageRefreshCallback(this);
        // Set before the first update, which runs on this thread.
        loading = true;
        new ModulePageUpdater(this).run();
    }

    /** Draws the page's items as buttons that run them. */
    public void render(ModulePage page, BaseActivity activity) {
        // Clearing first makes a second render replace the buttons instead of adding to them.
        contentLayout.removeAllViews();
        for (Object each : page.items) {
            // Every entry must be an ActionItem; anything else throws ClassCastException here.
            final ActionItem item = (ActionItem) each;
            Button button = new Button(activity);
            button.setText(item.title);
            button.setOnClickListener(v -> ActionDispatcher.dispatch(getContext(), item, null));
            contentLayout.addView(button);
        }
    }

    /** Offers a failed reload's actions, and a reload unless the answer forbids it. */
    public void showResultActions(Activity activity, ApiResult2 result) {
        loading = false;
        // The spinner goes before the dialog appears; the method builds and shows a dialog, so it
        // must run on a thread with a Looper, normally the main one.
        progressDialog.dismiss();
        // Example: two actions with refresh allowed give three rows, the titles at 0 and 1 and the
        // refresh text at 2; refreshDisabled leaves just the two titles.
        int count = result.actions.size() + (result.refreshDisabled ? 0 : 1);
        CharSequence[] items = new CharSequence[count];
        for (int i = 0; i < result.actions.size(); i++) {
            items[i] = ((ActionItem) result.actions.get(i)).title;
        }
        if (!result.refreshDisabled) {
            items[count - 1] = activity.getString(R.string.menu_refresh);
        }
        new AlertDialog.Builder(activity).setTitle(result.message)
                .setItems(items, new ModulePageItemClickListener(this, result, activity, items)).show();
    }

    public static boolean isLoading(ModulePageView view) {
        return view.loading;
    }

    public static void setLoading(ModulePageView view, boolean loading) {
        view.loading = loading;
    }

    public static ModulePage getPageData(ModulePageView view) {
        return view.pageData;
    }

    public static void setPageData(ModulePageView view, ModulePage page) {
        view.pageData = page;
    }

    public static BaseActivity getActivity(ModulePageView view) {
        return view.activity;
    }

    public static String getModuleKey(ModulePageView view) {
        return view.actionItem.url;
    }

    public static String getModuleParams(ModulePageView view) {
        return view.actionItem.actionParam + pathOf(view.actionItem);
    }

    public static Handler getResultHandler(ModulePageView view) {
        return view.resultHandler;
    }

    public static Handler getErrorHandler(ModulePageView view) {
        return view.errorHandler;
    }

    public static LoadingDialog getProgressDialog(ModulePageView view) {
        return view.progressDialog;
    }

    public static ModulePageLoader getLoader(ModulePageView view) {
        return view.loader;
    }

    public static WebView getWebView(ModulePageView view) {
        return view.webView;
    }

    public static LinearLayout getContentLayout(ModulePageView view) {
        return view.contentLayout;
    }

    /**
     * Returns the view itself.
     */
    public static ModulePageView getPageRenderer(ModulePageView view) {
        return view;
    }

    public static void postPageUpdate(ModulePageView view) {
        view.resultHandler.post(new ModulePageUpdater(view));
    }

    /** After an update: the screen takes the page's title and menu. */
    public static void handleRefresh(ModulePageView view) {
        // Needs pageData set; with null it throws NullPointerException.
        view.activity.updatePageInfo(view.pageData.pageInfo);
    }

    /** The screen's refresh: reload the page. */
    public static void handleNotify(ModulePageView view) {
        view.progressDialog.show();
        // Each call starts a new thread running the one loader instance built in bind.
        new Thread(view.loader).start();
    }
}
