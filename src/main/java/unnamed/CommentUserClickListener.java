/*
 * Opens a commenter's page by dispatching an ActionItem of type 200009 with an "&hpUid="
 * parameter; a uid of 42 gives "&hpUid=42".
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopCommentListView;

final class CommentUserClickListener implements View.OnClickListener {
    private CommentAdapter adapter;
    private Comment comment;

    CommentUserClickListener(CommentAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
        // A tap does nothing when the uid is 0 or less, or when the view is in mode 222.
        if ((this.comment.homepageUid > 0L) && (WeShopCommentListView.getParams(this.adapter.view).mode != 222)) {
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 200009;
            actionItem.actionParam = "&hpUid=" + this.comment.homepageUid;
            ActionDispatcher.dispatch(this.adapter.activity, actionItem, null);
        }
    }
}
