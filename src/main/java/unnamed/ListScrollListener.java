/*
 * Scroll callback for the full list view that fetches the next page when the list's end becomes
 * visible. It shows the footer while the fetch task runs on a new thread.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.CListFullView;

public final class ListScrollListener implements ScrollCallback {

    private CListFullView listView;

    public ListScrollListener(CListFullView listView) {
        this.listView = listView;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Reached the end of the list: load the next page if there is one
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListFullView.getLastScrollIndex(listView)) {
            // The index is stored even when no page is fetched, so an end position is checked once
            // until the first visible index changes. For example, first 10, visible 5, total 15
            // records 10.
            CListFullView.setLastScrollIndex(listView, firstVisibleItem);
            if (CListFullView.getPageIndex(listView) < CListFullView.getPageCount(listView) && !CListFullView.isLoading(listView)) {
                // false marks this load as an append, so ListFullLoadUpdater keeps earlier rows
                // instead of clearing them.
                CListFullView.setRefresh(listView, false);
                CListFullView.nextPage(listView);
                CListFullView.getFooterView(listView).setVisibility(View.VISIBLE);
                (new Thread(CListFullView.getFetchTask(listView))).start();
            }
        }
    }
}
