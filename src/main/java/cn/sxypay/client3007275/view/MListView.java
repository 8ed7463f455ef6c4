/*
 * Keeps a paged list's state and hands it to helper tasks through static accessors that take the
 * view. setData applies the first result's paging, makes a pull restart at page 1 and makes
 * scrolling to the end ask for the next page, then runs ListUpdater at once to show that result.
 * Workers get loadCurrentPage, which runs ListLoader on a new thread, and updateList, which posts
 * ListUpdater to the main thread.
 */
package cn.sxypay.client3007275.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.component.PullRefreshListView;
import unnamed.ActionItem;
import unnamed.ContentInfo;
import unnamed.CouponListResult;
import unnamed.ListAdapter;
import unnamed.ListAdapterConfig;
import unnamed.ListLoader;
import unnamed.ListRefreshTask;
import unnamed.ListReloadTask;
import unnamed.ListUpdater;

/**
 * A paged goods list: it shows the first page it is given, reloads on a pull and adds the next
 * page when scrolled to its end.
 */
public class MListView extends LinearLayout {
    private BaseActivity activity;
    private final ContentInfo listInfo = new ContentInfo();
    private final ListAdapterConfig adapterConfig = new ListAdapterConfig();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PullRefreshListView listView;
    private ListAdapter listAdapter;
    private CouponListResult listResult;
    private ArrayList items = new ArrayList();
    private int currentPage = 1;
    private int pageCount = 1;
    /**
     * Item count at which the last next-page request was made; it keeps repeated scroll callbacks
     * at the same list end from asking twice.
     */
    private int requestedTotal;

    public MListView(Context context) {
        super(context);
    }

    public void setData(BaseActivity activity, ActionItem item, CouponListResult result) {
        this.activity = activity;
        listInfo.source = item.actionParam;
        listResult = result;
        listView = new PullRefreshListView(activity);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setRefreshListener(() -> {
            // Back to page 1 with requestedTotal cleared, so the end-of-list check accepts the
            // next page again after the reload.
            currentPage = 1;
            requestedTotal = 0;
            new ListRefreshTask(this).run();
        });
        listView.setScrollCallback((first, visible, total) -> {
            // Example: total 20, first 12 and visible 8 mean the last row shows; with
            // requestedTotal 0, page 2 is asked and requestedTotal becomes 20, so later callbacks
            // at total 20 do nothing until the list grows, say to 40.
            if (total > requestedTotal && first + visible == total && !listView.isLastPage) {
                requestedTotal = total;
                currentPage++;
                new ListReloadTask(this).run();
            }
        });
        // Without paging the page stays at 1 of 1 and isLastPage is left as the list view has it.
        // Example: pageIndex 3 of 3 sets isLastPage, so scrolling loads no more.
        if (result.paging != null) {
            currentPage = result.paging.pageIndex;
            pageCount = result.paging.pageCount;
            listView.isLastPage = currentPage == pageCount;
        }
        // Runs on the calling thread, unlike updateList, which posts the same task to the main
        // thread.
        new ListUpdater(this).run();
    }

    public static BaseActivity getActivity(MListView view) {
        return view.activity;
    }

    public static ListAdapterConfig getAdapterConfig(MListView view) {
        return view.adapterConfig;
    }

    public static int getCurrentPage(MListView view) {
        return view.currentPage;
    }

    public static void setCurrentPage(MListView view, int page) {
        view.currentPage = page;
    }

    public static int getPageCount(MListView view) {
        return view.pageCount;
    }

    public static void setPageCount(MListView view, int count) {
        view.pageCount = count;
    }

    public static Handler getHandler(MListView view) {
        return view.handler;
    }

    public static ArrayList getItems(MListView view) {
        return view.items;
    }

    public static void setItems(MListView view, ArrayList items) {
        view.items = items;
    }

    public static ListAdapter getListAdapter(MListView view) {
        return view.listAdapter;
    }

    public static void setListAdapter(MListView view, ListAdapter adapter) {
        view.listAdapter = adapter;
    }

    public static ContentInfo getListInfo(MListView view) {
        return view.listInfo;
    }

    public static CouponListResult getListResult(MListView view) {
        return view.listResult;
    }

    public static void setListResult(MListView view, CouponListResult result) {
        view.listResult = result;
    }

    public static PullRefreshListView getListView(MListView view) {
        return view.listView;
    }

    /** Loads the current page off the UI thread. */
    public static void loadCurrentPage(MListView view) {
        new Thread(new ListLoader(view)).start();
    }

    public static void updateList(MListView view) {
        view.handler.post(new ListUpdater(view));
    }
}
