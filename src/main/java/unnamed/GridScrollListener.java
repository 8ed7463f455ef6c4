package unnamed;

import android.widget.AbsListView;

import cn.sxypay.client3007275.view.CListGridImgTxtView;

/**
 * Grid version of load-more on scroll; it shows a progress dialog instead of a list footer.
 */
public final class GridScrollListener implements AbsListView.OnScrollListener {

    private CListGridImgTxtView gridView;

    public GridScrollListener(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    public final void onScroll(AbsListView view, int c1, int c2, int c3) {
        // Same end-of-list test as the list view (first + visible == total, grid not fully
        // visible), plus page and loading checks in one condition.
        if (c2 < c3 && c1 + c2 == c3 && c1 != CListGridImgTxtView.getLastScrollIndex(gridView)
                && CListGridImgTxtView.getPageIndex(gridView) < CListGridImgTxtView.getPageCount(gridView) &&
                !CListGridImgTxtView.isLoading(gridView)) {

            // Unlike the list listener, the index is only recorded when a fetch actually starts.
            CListGridImgTxtView.setLastScrollIndex(gridView, c1);
            CListGridImgTxtView.setRefresh(gridView, false);
            CListGridImgTxtView.nextPage(gridView);
            CListGridImgTxtView.getProgressDialog(gridView).show();

            new Thread(CListGridImgTxtView.getFetchTask(gridView)).start();
        }
    }

    public final void onScrollStateChanged(AbsListView view, int state) {
    }
}
