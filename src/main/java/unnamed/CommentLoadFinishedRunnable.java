/*
 * Runs through the view's handler when a comment page reports failure. It shows that page's result
 * message, which is read from the view at the moment the runnable runs.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopCommentListView;

final class CommentLoadFinishedRunnable implements Runnable {
    private CommentLoadRunnable parent;

    CommentLoadFinishedRunnable(CommentLoadRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(parent.view,
                WeShopCommentListView.getActivity(parent.view),
                WeShopCommentListView.getCommentPage(parent.view).result.message);
    }
}
