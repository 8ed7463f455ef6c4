/*
 * Keeps the paging state for a three-column grid. A GridFetchTask runs on a new thread for each
 * load, and GridScrollListener and GridRefreshListener drive loading through the static accessors.
 * addItems merges each fetched page into the item list. bind wires the grid, registers the refresh
 * listener as the activity's notify callback and starts the first load.
 */
package cn.sxypay.client3007275.view;

import java.util.ArrayList;

import android.content.Context;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.sxypay.client3007275.BaseActivity;
import unnamed.ActionItem;
import unnamed.CouponListResult;
import unnamed.GridAdapter;
import unnamed.GridFetchTask;
import unnamed.GridRefreshListener;
import unnamed.GridScrollListener;
import unnamed.LoadingDialog;

/**
 * A paged grid of pictures with their titles: it loads the next page when scrolled to its end, and
 * loads again on the screen's refresh.
 */
public class CListGridImgTxtView extends LinearLayout {
    private ActionItem item;
    /**
     * Not final: a refresh swaps in a new list, so a reference taken earlier from getItems still
     * points to the old one.
     */
    private ArrayList items = new ArrayList();
    private GridAdapter gridAdapter;
    private GridFetchTask fetchTask;
    private LoadingDialog progressDialog;
    private int pageIndex = 1;
    /**
     * Starts at 1 and is replaced only by a page that carries paging data.
     */
    private int pageCount = 1;
    /**
     * -1 marks that no scroll position has been recorded since the last reload.
     */
    private int lastScrollIndex = -1;
    private boolean loading;
    private boolean refresh = true;

    public CListGridImgTxtView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.item = item;
        progressDialog = LoadingDialog.create(activity);
        fetchTask = new GridFetchTask(this);
        gridAdapter = new GridAdapter(activity);
        GridView grid = new GridView(activity);
        // Three columns, so a page of 10 items fills three full rows plus one item.
        grid.setNumColumns(3);
        grid.setAdapter(gridAdapter);
        grid.setOnScrollListener(new GridScrollListener(this));
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The activity's notifyCallback now points at this grid, replacing whatever it held.
        activity.notifyCallback = new GridRefreshListener(this)::onRefresh;
        reload(this);
    }

    public static String getSource(CListGridImgTxtView view) {
        return view.item.actionParam;
    }

    /** Takes a fetched page: its items follow the ones shown, or replace them on a refresh. */
    public static void addItems(CListGridImgTxtView view, CouponListResult result) {
        // With refresh set, the list is replaced by a new one before the page is added. Otherwise
        // items build up: a second page of 20 after 20 shown gives 40. refresh is not reset here
        // and stays as it is until setRefresh changes it.
        if (view.refresh) {
            view.items = new ArrayList();
        }
        view.items.addAll(result.items);
        // A page without paging data keeps the previous page count.
        if (result.paging != null) {
            view.pageCount = result.paging.pageCount;
        }
    }

    public static GridFetchTask getFetchTask(CListGridImgTxtView view) {
        return view.fetchTask;
    }

    public static GridAdapter getGridAdapter(CListGridImgTxtView view) {
        return view.gridAdapter;
    }

    public static ArrayList getItems(CListGridImgTxtView view) {
        return view.items;
    }

    public static int getLastScrollIndex(CListGridImgTxtView view) {
        return view.lastScrollIndex;
    }

    public static void setLastScrollIndex(CListGridImgTxtView view, int index) {
        view.lastScrollIndex = index;
    }

    public static int getPageIndex(CListGridImgTxtView view) {
        return view.pageIndex;
    }

    public static int getPageCount(CListGridImgTxtView view) {
        return view.pageCount;
    }

    public static LoadingDialog getProgressDialog(CListGridImgTxtView view) {
        return view.progressDialog;
    }

    public static boolean isLoading(CListGridImgTxtView view) {
        return view.loading;
    }

    public static void setLoading(CListGridImgTxtView view, boolean loading) {
        view.loading = loading;
    }

    public static void nextPage(CListGridImgTxtView view) {
        view.pageIndex++;
    }

    public static void setRefresh(CListGridImgTxtView view, boolean refresh) {
        view.refresh = refresh;
    }

    /** Loads the grid from its first page. */
    public static void reload(CListGridImgTxtView view) {
        // Returns paging to page 1 in refresh mode before the fetch thread starts, so the fetched
        // page replaces the old items when addItems runs.
        view.pageIndex = 1;
        view.refresh = true;
        view.lastScrollIndex = -1;
        view.progressDialog.show();
        new Thread(view.fetchTask).start();
    }
}
