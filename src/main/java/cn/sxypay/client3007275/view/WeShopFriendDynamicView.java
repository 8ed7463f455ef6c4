/*
 * Shows the friend feed in a ListView with a footer that asks for the next page, and keeps the
 * page counters and the item list for the task classes that run on worker threads. setData takes
 * the first page and sets the no-more flag from its paging. It installs the adapter and footer and
 * registers a refresh callback with the host activity. The tasks are given this view and reach its
 * state through the static accessors and the main-looper handler. refreshView sets the footer text
 * from the flag.
 */
package cn.sxypay.client3007275.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicCheckTask;
import unnamed.FriendDynamicLoadMoreTask;
import unnamed.FriendDynamicPage;
import unnamed.FriendDynamicRefreshTask;

/**
 * The friend feed, twenty entries a page: "more" at the end loads the next page, the screen's
 * refresh reloads the first.
 */
public class WeShopFriendDynamicView extends LinearLayout {
    /** Whether the list has reached its last page. */
    public static final class RefreshState {
        /**
         * The footer click checks this flag, refreshView reads it, and setData sets it from the
         * page counters.
         */
        public boolean noMoreData;
    }

    private BaseActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Both counters start at 1 until setData copies the result's paging.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    private ArrayList items = new ArrayList();
    private final RefreshState refreshState = new RefreshState();
    private FriendDynamicAdapter adapter;
    private TextView moreText;

    public WeShopFriendDynamicView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(BaseActivity activity, FriendDynamicPage result) {
        this.activity = activity;
        items = result.dynamics;
        currentPage = result.paging.pageIndex;
        totalPages = result.paging.pageCount;
        // True once the shown page reaches the last one. Page 3 of 3 gives true, and so does page
        // 1 with a page count of 0.
        refreshState.noMoreData = currentPage >= totalPages;
        ListView listView = new ListView(activity);
        moreText = new TextView(activity);
        moreText.setPadding(16, 24, 16, 24);
        moreText.setOnClickListener(v -> {
            // Once the last page is shown, a tap on the footer does nothing.
            if (!refreshState.noMoreData) {
                moreText.setText(R.string.loading);
                // The page number moves on before the load thread starts, so anything reading
                // getCurrentPage from then on sees the next page's number.
                currentPage++;
                new Thread(new FriendDynamicLoadMoreTask(this)).start();
            }
        });
        // The footer is added before setAdapter and stays under the last entry.
        listView.addFooterView(moreText);
        adapter = new FriendDynamicAdapter(this, activity, items);
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Replaces the host's previous callback; each refresh runs on a new thread.
        activity.notifyCallback = () -> new Thread(new FriendDynamicRefreshTask(this)).start();
        activity.updatePageInfo(result.pageInfo);
        // Posted, so the check runs on the main thread after setData has returned.
        handler.post(new FriendDynamicCheckTask(this));
    }

    /** Shows whether more pages follow. */
    public static void refreshView(WeShopFriendDynamicView view) {
        // Sets view text, so it must be called on the main thread.
        view.moreText.setText(view.refreshState.noMoreData ? R.string.no_more : R.string.more);
    }

    public static Context getHostContext(WeShopFriendDynamicView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopFriendDynamicView view) {
        return view.handler;
    }

    public static int getCurrentPage(WeShopFriendDynamicView view) {
        return view.currentPage;
    }

    public static void setCurrentPage(WeShopFriendDynamicView view, int page) {
        view.currentPage = page;
    }

    public static int getTotalPages(WeShopFriendDynamicView view) {
        return view.totalPages;
    }

    public static void setTotalPages(WeShopFriendDynamicView view, int pages) {
        view.totalPages = pages;
    }

    public static ArrayList getItems(WeShopFriendDynamicView view) {
        return view.items;
    }

    public static void setItems(WeShopFriendDynamicView view, ArrayList items) {
        view.items = items;
    }

    public static RefreshState getRefreshState(WeShopFriendDynamicView view) {
        return view.refreshState;
    }

    public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView view) {
        return view.adapter;
    }
}
