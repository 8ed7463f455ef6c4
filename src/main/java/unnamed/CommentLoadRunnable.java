/*
 * Fetches one page of 20 comments for the view's hpUid and stores it on the view, using
 * fetchCommentPage in mode 222 and fetchCommentList otherwise. On success it copies the server's
 * current and total page numbers into the view, sets the list's isLastPage flag and calls
 * refreshView. Failures are reported through the view's handler.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopCommentListView;

public final class CommentLoadRunnable implements Runnable {
    final WeShopCommentListView view;

    public CommentLoadRunnable(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Set before the request so the flag stays on for the whole fetch, including the failure
        // paths that clear it.
        WeShopCommentListView.setLoading(view, true);
        try {
            if (WeShopCommentListView.getParams(view).mode == 222) {
                WeShopCommentListView.setCommentPage(view, ApiClient.fetchCommentPage(
                        WeShopCommentListView.getActivity(view),
                        WeShopCommentListView.getParams(view).hpUid,
                        WeShopCommentListView.getPageNumber(view),
                        20));
            } else {
                WeShopCommentListView.setCommentPage(view, ApiClient.fetchCommentList(
                        WeShopCommentListView.getActivity(view),
                        WeShopCommentListView.getParams(view).hpUid,
                        WeShopCommentListView.getPageNumber(view),
                        20));
            }
            // On failure the server message is shown and the loading flag is cleared, as on an exception.
            if (!WeShopCommentListView.getCommentPage(view).result.success) {
                WeShopCommentListView.setLoading(view, false);
                WeShopCommentListView.getHandler(view).post(
                        new CommentLoadFinishedRunnable(this));
                return;
            }
            // The page number that was requested is replaced by the one the server reports, so the
            // next load continues from the server's paging.
            WeShopCommentListView.setPageNumber(view,
                    WeShopCommentListView.getCommentPage(view).page.currentPage);
            WeShopCommentListView.setTotalPages(view,
                    WeShopCommentListView.getCommentPage(view).page.totalPages);
            // The list is marked fully loaded only when the current page equals the last page.
            if (WeShopCommentListView.getPageNumber(view) ==
                    WeShopCommentListView.getLastPage(view)) {
                // For example, page 3 with a last page of 3 sets the flag true, and page 2 sets it
                // false.
                WeShopCommentListView.getListView(view).isLastPage = true;
            } else {
                WeShopCommentListView.getListView(view).isLastPage = false;
            }
            WeShopCommentListView.refreshView(view);
        } catch (Exception exception) {
            // A failure clears the loading flag here; on success, CommentListAppendRunnable clears it.
            WeShopCommentListView.setLoading(view, false);
            WeShopCommentListView.getHandler(view).post(
                    new CommentLoadErrorRunnable(this, exception));
        }
    }
}
