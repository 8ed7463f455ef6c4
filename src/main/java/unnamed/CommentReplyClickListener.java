/*
 * Starts a reply to one comment. It highlights and focuses the view's comment input, fills it with
 * an "@nickname:" prefix, places the cursor after that prefix and opens the soft keyboard. It then
 * records the reply target's author id and comment id on the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.view.WeShopCommentListView;

final class CommentReplyClickListener implements View.OnClickListener {
    private CommentAdapter adapter;
    private Comment comment;
    private int position;

    CommentReplyClickListener(CommentAdapter adapter, Comment comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopCommentListView.getCommentInput(adapter.view).setBackgroundResource(R.drawable.weshop_btn_select);
        WeShopCommentListView.getCommentInput(adapter.view).requestFocus();
        WeShopCommentListView.setReplyPrefix(adapter.view, '@' + this.comment.nickname + ':');
        WeShopCommentListView.getCommentInput(adapter.view).setText(WeShopCommentListView.getReplyPrefix(adapter.view));
        // The offset is the prefix length: "@" and ":" add 2 to the nickname, so "ann" gives
        // "@ann:" and a cursor position of 5.
        WeShopCommentListView.getCommentInput(adapter.view).setSelection(this.comment.nickname.length() + 2);
        ((InputMethodManager) WeShopCommentListView.getCommentInput(adapter.view).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getCommentInput(adapter.view), 0);
        // The target ids are read from items at the saved position, not from the captured comment.
        WeShopCommentListView.setReplyUserId(adapter.view, ((Comment) adapter.items.get(this.position)).authorId);
        WeShopCommentListView.setReplyCommentId(adapter.view, ((Comment) adapter.items.get(this.position)).id);
    }
}
