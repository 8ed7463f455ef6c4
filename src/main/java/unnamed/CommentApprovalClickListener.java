/*
 * Handles a tap on a comment's approval area. It shows the list's progress dialog and, if the
 * device is online, runs the approval request on a new thread. The holder is kept so the result
 * can update that row's total.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.sxypay.client3007275.view.WeShopCommentListView;

final class CommentApprovalClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final Comment comment;
    final WeShopCommentViewHolder holder;

    CommentApprovalClickListener(CommentAdapter adapter, Comment comment, WeShopCommentViewHolder holder) {
        this.adapter = adapter;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        WeShopCommentListView.getProgressDialog(adapter.view).show();
        // When offline no request starts: the dialog is dismissed and the user told why.
        if (DisplayUtil.isConnected(adapter.activity)) {
            // The request runs off the UI thread, and its outcome comes back through the view's
            // handler.
            new Thread(new CommentApprovalRunnable(this)).start();
        } else {
            WeShopCommentListView.getProgressDialog(adapter.view).dismiss();
            Toast.makeText(adapter.activity, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
        }
    }
}
