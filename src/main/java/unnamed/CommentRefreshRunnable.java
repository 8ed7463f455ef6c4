package unnamed;

import cn.sxypay.client3007275.view.WeShopCommentListView;

/**
 * Reloads page 1. Success is checked on the page already stored, not on the page just fetched.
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
            if (WeShopCommentListView.getCommentPage(view).result.success) {
                // The existing comments are cleared before the new page is stored, so a refresh
                // never leaves duplicates behind.
                WeShopCommentListView.getComments(view).clear();
                WeShopCommentListView.setCommentPage(view, page);
                WeShopCommentListView.refreshView(view);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
