/*
 * Runs through the view's handler when the approval reply reports failure. It closes the progress
 * dialog and shows the server's message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.sxypay.client3007275.view.WeShopCommentListView;

final class CommentApprovalFailRunnable implements Runnable {
    private CommentApprovalRunnable parent;
    private ApiResult2 result;

    CommentApprovalFailRunnable(CommentApprovalRunnable parent, ApiResult2 result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.view).dismiss();
        Toast.makeText(parent.parent.adapter.view.getContext(),
                result.message, Toast.LENGTH_SHORT).show();
    }
}
