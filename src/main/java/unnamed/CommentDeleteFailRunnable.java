/*
 * Runs through the view's handler when deleteComment reports failure. It shows the server's
 * message through the list view's showMessage and does not remove the comment from the list.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopCommentListView;

final class CommentDeleteFailRunnable implements Runnable {
    private CommentDeleteRunnable parent;
    private ApiResult2 result;

    CommentDeleteFailRunnable(CommentDeleteRunnable parent, ApiResult2 result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(parent.holder.adapter.view,
                parent.holder.adapter.activity, result.message);
    }
}
