/*
 * Keeps the paging state of a file list. A ListFullFetchTask run on a new thread fetches a page,
 * onDataLoaded posts a ListFullLoadUpdater to the main thread to apply it, and finishLoading
 * closes the dialog and hides the footer. Helpers read and write the page index, the flags, the
 * scroll index and both item lists through the static accessors, so this view is the one place
 * that holds that state. bind must run first: it builds the list and footer and starts the first
 * load through reload.
 */
package cn.sxypay.client3007275.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.component.PullRefreshListView;
import unnamed.ActionItem;
import unnamed.ApiResult2;
import unnamed.CListFullViewReloadListener;
import unnamed.FileListResult;
import unnamed.ListAdapterConfig;
import unnamed.ListFullFetchTask;
import unnamed.ListFullLoadUpdater;
import unnamed.ListRefreshCallback;
import unnamed.ListScrollListener;
import unnamed.LoadingDialog;

/**
 * A paged list of files, or of folders: it loads the next page when scrolled to its end, with a
 * loading line under the list, and loads again on a pull.
 */
public class CListFullView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem item;
    /**
     * Files and folders are kept in separate lists; both fields are final, so helpers fill and
     * clear them in place rather than replacing them.
     */
    private final ArrayList fileItems = new ArrayList();
    private final ArrayList folderItems = new ArrayList();
    /**
     * Adapter settings shared by the list helpers, created once with the view.
     */
    private final ListAdapterConfig itemConfig = new ListAdapterConfig();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private PullRefreshListView listView;
    private TextView footerView;
    private LoadingDialog progressDialog;
    private ListFullFetchTask fetchTask;
    private FileListResult listData;
    /**
     * Pages count from 1; reload sets this back to 1 and nextPage moves it on.
     */
    private int pageIndex = 1;
    /**
     * -1 marks that no scroll position has been recorded since the last reload.
     */
    private int lastScrollIndex = -1;
    private boolean loading;
    /**
     * Starts true, so the first load counts as a refresh.
     */
    private boolean refresh = true;
    private boolean firstLoad = true;

    public CListFullView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.item = item;
        progressDialog = LoadingDialog.create(activity);
        fetchTask = new ListFullFetchTask(this);
        listView = new PullRefreshListView(activity);
        listView.setRefreshListener(new CListFullViewReloadListener(this));
        listView.setScrollCallback(new ListScrollListener(this));
        // A weight of 1 with zero height lets the list take all the height the footer leaves.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        footerView = new TextView(activity);
        footerView.setText(R.string.loading);
        // The footer starts hidden, and finishLoading hides it again.
        footerView.setVisibility(View.GONE);
        addView(footerView);
        reload(this);
    }

    /** A failed answer: the list is no longer loading. */
    public void applyStatus(ApiResult2 status) {
        // The flag is cleared before the refresh callback runs, so the callback sees the list as
        // idle.
        loading = false;
        new ListRefreshCallback(this).onCallback();
    }

    public static BaseActivity getActivity(CListFullView view) {
        return view.activity;
    }

    public static String getListUrl(CListFullView view) {
        return view.item.url;
    }

    public static String getExtraParam(CListFullView view) {
        return view.item.actionParam;
    }

    public static int getPageIndex(CListFullView view) {
        return view.pageIndex;
    }

    public static int getPageCount(CListFullView view) {
        // Until a first page arrives the count is taken as 1, so a list with no data reports page
        // 1 as its last.
        return view.listData == null ? 1 : view.listData.pageCount;
    }

    public static void nextPage(CListFullView view) {
        view.pageIndex++;
    }

    public static boolean isLoading(CListFullView view) {
        return view.loading;
    }

    public static void setLoading(CListFullView view, boolean loading) {
        view.loading = loading;
    }

    public static boolean isRefresh(CListFullView view) {
        return view.refresh;
    }

    public static void setRefresh(CListFullView view, boolean refresh) {
        view.refresh = refresh;
    }

    public static void setFirstLoad(CListFullView view, boolean firstLoad) {
        view.firstLoad = firstLoad;
    }

    public static int getLastScrollIndex(CListFullView view) {
        return view.lastScrollIndex;
    }

    public static void setLastScrollIndex(CListFullView view, int index) {
        view.lastScrollIndex = index;
    }

    public static FileListResult getListData(CListFullView view) {
        return view.listData;
    }

    public static void setListData(CListFullView view, FileListResult data) {
        view.listData = data;
    }

    public static ArrayList getFileItems(CListFullView view) {
        return view.fileItems;
    }

    public static ArrayList getFolderItems(CListFullView view) {
        return view.folderItems;
    }

    public static PullRefreshListView getListView(CListFullView view) {
        return view.listView;
    }

    public static TextView getFooterView(CListFullView view) {
        return view.footerView;
    }

    public static ListAdapterConfig getItemConfig(CListFullView view) {
        return view.itemConfig;
    }

    public static Handler getUiHandler(CListFullView view) {
        return view.uiHandler;
    }

    public static ListFullFetchTask getFetchTask(CListFullView view) {
        return view.fetchTask;
    }

    public static void onDataLoaded(CListFullView view) {
        // Posting to the main-looper handler lets this be called from the fetch thread, while
        // ListFullLoadUpdater runs on the main thread.
        view.uiHandler.post(new ListFullLoadUpdater(view));
    }

    /** The wait is over: the loading dialog and line go. */
    public static void finishLoading(CListFullView view) {
        view.progressDialog.dismiss();
        view.footerView.setVisibility(View.GONE);
    }

    /** Loads the list from its first page. */
    public static void reload(CListFullView view) {
        // All paging state returns to page one before the thread starts, so the task sees page 1
        // with refresh set.
        view.pageIndex = 1;
        view.refresh = true;
        view.lastScrollIndex = -1;
        view.progressDialog.show();
        // Each reload starts a fresh thread on the same fetchTask object.
        new Thread(view.fetchTask).start();
    }
}
