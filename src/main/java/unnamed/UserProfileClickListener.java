/*
 * Opens the comment author's home page when the avatar is clicked, by dispatching an action of
 * type 200009 that carries the author's uid.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener {
    private Comment comment;
    private CommentAdapter2 adapter;

    UserProfileClickListener(CommentAdapter2 commentAdapter, Comment comment) {
        this.adapter = commentAdapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
        // A uid of 0 or less does nothing; uid 42 gives the parameter "&hpUid=42".
        if (this.comment.homepageUid > 0L) {
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 200009;
            actionItem.actionParam = "&hpUid=" + this.comment.homepageUid;
            ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.adapter.owner), actionItem, null);
        }
    }
}
