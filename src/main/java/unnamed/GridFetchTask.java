/*
 * Runs on a worker thread. It marks the grid as loading, fetches one page of up to 20 items for
 * the grid's source and page index, and posts the outcome to the UI thread. There, success adds
 * the items, runs the load-more callback and updates the activity's page info, while failure shows
 * the status message as a toast.
 */
package unnamed;

import android.widget.Toast;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.CListGridImgTxtView;

/**
 * Fetches the grid's current page off the UI thread; the items are added, or replace the old ones
 * on a refresh, and the grid is told.
 */
public final class GridFetchTask implements Runnable {
    private CListGridImgTxtView gridView;

    public GridFetchTask(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    public final void run() {
        CListGridImgTxtView.setLoading(gridView, true);
        try {
            final CouponListResult result = ApiClient.getCouponList(gridView.getContext(), CListGridImgTxtView.getSource(gridView),
                    CListGridImgTxtView.getPageIndex(gridView), 20);
            gridView.post(() -> {
                if (result.status.success) {
                    CListGridImgTxtView.addItems(gridView, result);
                    new GridLoadMoreCallback(gridView).onCallback();
                    ((BaseActivity) gridView.getContext()).updatePageInfo(result.pageInfo);
                } else {
                    Toast.makeText(gridView.getContext(), result.status.message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Network or parse errors show the exception's message as a toast.
            gridView.post(() -> Toast.makeText(gridView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show());
        }
        // Reached on both paths, because the catch does not return.
        CListGridImgTxtView.setLoading(gridView, false);
        CListGridImgTxtView.getProgressDialog(gridView).dismiss();
    }
}
