/*
 * Loads a person's detail page on a worker thread and shows it as HTML. bind copies the item's ids
 * into requestInfo for PersonDetailLoader, registers the screen's callbacks and starts the first
 * load at once. renderContent brings the HTML and pageData back to the main thread, and a failed
 * answer shows a dialog whose last row can load again. The loader reaches this state through
 * static accessors that take the view.
 */
package cn.sxypay.client3007275.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.sxypay.client3007275.BaseActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiResult2;
import unnamed.ContentInfo;
import unnamed.ContentShowInfo;
import unnamed.LoadingDialog;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailNotifyCallback;
import unnamed.PersonDetailRefreshCallback;

/**
 * A person's detail page: its HTML in a WebView. It reloads on the screen's refresh.
 */
public class PersonDetailPageView extends LinearLayout {
    private BaseActivity activity;
    private final ContentInfo requestInfo = new ContentInfo();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadingDialog progressDialog;
    private PersonDetailLoader loader;
    private ContentShowInfo pageData;
    private WebView webView;
    private boolean loading;

    public PersonDetailPageView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        // The action id is kept as text, so 7 becomes "7".
        requestInfo.channelId = String.valueOf(item.actionId);
        requestInfo.itemId = item.sourceId;
        requestInfo.source = item.actionParam;
        progressDialog = LoadingDialog.create(activity);
        loader = new PersonDetailLoader(this);
        webView = new WebView(activity);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.notifyCallback = new PersonDetailNotifyCallback(this);
        activity.refreshCallback = new PersonDetailRefreshCallback(this);
        handleNotify(this, activity);
    }

    /** Offers a failed load's actions, and a reload unless the answer forbids it. */
    public void showResultActions(Activity activity, final ApiResult2 result) {
        loading = false;
        progressDialog.dismiss();
        // Rows come from ContentShowView.rowsOf, so indexes below the action count are actions and
        // the one after them is the refresh row.
        new AlertDialog.Builder(activity).setTitle(result.message).setItems(ContentShowView.rowsOf(activity, result), (dialog, which) -> {
            // Example: two actions give which 0 and 1 to dispatch and 2 to reload; with
            // refreshDisabled no row reaches 2, so the reload branch cannot be picked.
            if (which < result.actions.size()) {
                ActionDispatcher.dispatch(activity, (ActionItem) result.actions.get(which), null);
            } else {
                // Reloads with the view's bound activity, not the dialog's.
                handleNotify(this, this.activity);
            }
        }).show();
    }

    public static BaseActivity getActivity(PersonDetailPageView view) {
        return view.activity;
    }

    public static Handler getHandler(PersonDetailPageView view) {
        return view.handler;
    }

    public static PersonDetailLoader getLoader(PersonDetailPageView view) {
        return view.loader;
    }

    public static ContentShowInfo getPageData(PersonDetailPageView view) {
        return view.pageData;
    }

    public static void setPageData(PersonDetailPageView view, ContentShowInfo data) {
        view.pageData = data;
    }

    public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
        return view.progressDialog;
    }

    public static ContentInfo getRequestInfo(PersonDetailPageView view) {
        return view.requestInfo;
    }

    public static boolean isLoading(PersonDetailPageView view) {
        return view.loading;
    }

    public static void setLoading(PersonDetailPageView view, boolean loading) {
        view.loading = loading;
    }

    /** Shows the HTML and gives the screen the page's title and menu; callable from a worker. */
    public static void renderContent(final PersonDetailPageView view, final BaseActivity activity, final String html) {
        // Posting to the main handler lets the loader call this from its worker, since the WebView
        // and the screen must be touched on the main thread.
        view.handler.post(() -> {
            view.webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
            // Passes the current pageData, which is the value last given to setPageData.
            activity.updatePage(view.pageData);
        });
    }

    /** The screen's refresh: load the page again. */
    public static void handleNotify(PersonDetailPageView view, BaseActivity activity) {
        view.progressDialog.show();
        // Each call starts a new thread running the one loader built in bind.
        new Thread(view.loader).start();
    }
}
