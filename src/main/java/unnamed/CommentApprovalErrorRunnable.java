/*
 * Runs through the view's handler after the approval request throws, and only dismisses the
 * progress dialog that the click opened.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopCommentListView;

final class CommentApprovalErrorRunnable implements Runnable {
    private CommentApprovalRunnable parent;

    CommentApprovalErrorRunnable(CommentApprovalRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.view).dismiss();
    }
}
