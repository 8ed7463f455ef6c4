/*
 * Runs through the view's handler when loading a comment page throws, and shows the exception's
 * own message through the list view's showMessage.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopCommentListView;

final class CommentLoadErrorRunnable implements Runnable {
    private CommentLoadRunnable parent;
    private Exception error;

    CommentLoadErrorRunnable(CommentLoadRunnable parent, Exception error) {
        this.parent = parent;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(parent.view,
                WeShopCommentListView.getActivity(parent.view),
                error.getMessage());
    }
}
