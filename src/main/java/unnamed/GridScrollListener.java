/*
 * Scroll listener that starts fetching the next grid page when the last item comes into view. It
 * updates the grid's paging state, shows a progress dialog and runs the grid's fetch task on a new
 * thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.sxypay.client3007275.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {

    private CListGridImgTxtView gridView;

    public GridScrollListener(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Every test must hold: the items overflow the screen, the last one is visible, this first
        // index did not trigger before, pages remain and no load is running. For example, first
        // 12, visible 8, total 20 triggers once.
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListGridImgTxtView.getLastScrollIndex(gridView)
                && CListGridImgTxtView.getPageIndex(gridView) < CListGridImgTxtView.getPageCount(gridView) &&
                !CListGridImgTxtView.isLoading(gridView)) {

            // Recording the index first stops later callbacks at the same position from starting a
            // second fetch.
            CListGridImgTxtView.setLastScrollIndex(gridView, firstVisibleItem);
            CListGridImgTxtView.setRefresh(gridView, false);
            CListGridImgTxtView.nextPage(gridView);
            CListGridImgTxtView.getProgressDialog(gridView).show();

            new Thread(CListGridImgTxtView.getFetchTask(gridView)).start();
        }
    }

    public final void onScrollStateChanged(AbsListView view, int state) {
    }
}
