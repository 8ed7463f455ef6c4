/*
 * Completes a comment deletion when the fade-out ends, or straight away when no row was animated.
 * It removes that comment from the view's shared list and notifies the adapter so the row
 * disappears.
 */
package unnamed;

import android.view.animation.Animation;

import cn.sxypay.client3007275.view.WeShopCommentListView;

final class CommentRemoveAnimListener implements Animation.AnimationListener {
    private CommentRemoveAnimRunnable parent;

    CommentRemoveAnimListener(CommentRemoveAnimRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onAnimationStart(Animation animation) { }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // remove(Object) drops the first element equal to this comment.
        WeShopCommentListView.getComments(parent.parent.holder.adapter.view).remove(parent.parent.holder.comment);
        WeShopCommentListView.getAdapter(parent.parent.holder.adapter.view).notifyDataSetChanged();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) { }
}
