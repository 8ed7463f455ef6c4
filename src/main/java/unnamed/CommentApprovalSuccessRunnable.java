/*
 * Runs through the view's handler after a successful approval. It closes the progress dialog,
 * raises the comment's replyCount by one, writes the new total into the row's dateView and toasts
 * the server message.
 */
package unnamed;

import android.widget.Toast;

import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.view.WeShopCommentListView;

final class CommentApprovalSuccessRunnable implements Runnable {
    private CommentApprovalRunnable parent;
    private ApiResult2 result;

    CommentApprovalSuccessRunnable(CommentApprovalRunnable parent, ApiResult2 result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.view).dismiss();
        // The count is also raised on the model, so a later rebind in mode 222 shows the same
        // number; 4 becomes 5.
        parent.parent.comment.replyCount = 1 + parent.parent.comment.replyCount;
        parent.parent.holder.dateView.setText(parent.parent.adapter.activity.getResources().getString(R.string.shop_detail_item_total) + " " + this.parent.parent.comment.replyCount);
        Toast.makeText(parent.parent.adapter.view.getContext(), result.message,
                Toast.LENGTH_SHORT).show();
    }
}
