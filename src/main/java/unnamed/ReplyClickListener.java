/*
 * Prepares the detail page's comment input for a reply to one comment. It highlights and focuses
 * the input, fills it with an "@nickname:" prefix, places the cursor after it and shows the soft
 * keyboard. It then records the author and comment ids on the page.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener {
    private Comment comment;
    private int position;
    private CommentAdapter2 adapter;

    ReplyClickListener(CommentAdapter2 commentAdapter, Comment comment, int position) {
        this.adapter = commentAdapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopDetailPageView.getCommentInput(this.adapter.owner).setBackgroundResource(2130837580);
        WeShopDetailPageView.getCommentInput(this.adapter.owner).requestFocus();
        WeShopDetailPageView.setReplyPrefix(this.adapter.owner, "@" + this.comment.nickname + ":");
        WeShopDetailPageView.getCommentInput(this.adapter.owner).setText(WeShopDetailPageView.getReplyPrefix(this.adapter.owner));
        // The prefix is the nickname plus two characters, '@' and ':', so nickname "Ann" gives
        // "@Ann:" and the cursor lands at 5, its end.
        WeShopDetailPageView.getCommentInput(this.adapter.owner).setSelection(this.comment.nickname.length() + 2);
        ((InputMethodManager) WeShopDetailPageView.getCommentInput(this.adapter.owner).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopDetailPageView.getCommentInput(this.adapter.owner), 0);
        // These ids are read from the adapter's list at the bind-time position, not from the
        // captured comment.
        WeShopDetailPageView.setReplyAuthorId(this.adapter.owner, ((Comment) this.adapter.comments.get(this.position)).authorId);
        WeShopDetailPageView.setReplyCommentId(this.adapter.owner, ((Comment) this.adapter.comments.get(this.position)).id);
    }
}
