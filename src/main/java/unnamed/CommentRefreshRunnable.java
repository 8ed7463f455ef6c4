/*
 * Fetches page 1 of 20 comments with fetchCommentPage whatever the view's mode. On success it
 * resets the view's comment list, page state and last-page flag before calling refreshView.
 * Exceptions are only printed.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopCommentListView;

/**
 * Reloads page 1; a page that reports failure leaves the list as it is.
 */
public final class CommentRefreshRunnable implements Runnable {
    private WeShopCommentListView view;

    public CommentRefreshRunnable(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            CommentPage page = ApiClient.fetchCommentPage(
                    WeShopCommentListView.getActivity(view),
                    WeShopCommentListView.getParams(view).hpUid,
                    1,
                    20);
            if (page.result.success) {
                WeShopCommentListView.getComments(view).clear();
                WeShopCommentListView.setCommentPage(view, page);
                // Paging goes on from the first page again.
                WeShopCommentListView.setPageNumber(view, 1);
                // The flag is true when page 1 is also the last page, for example currentPage 1
                // with totalPages 1.
                WeShopCommentListView.getListView(view).isLastPage = page.page.currentPage == page.page.totalPages;
                WeShopCommentListView.refreshView(view);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
