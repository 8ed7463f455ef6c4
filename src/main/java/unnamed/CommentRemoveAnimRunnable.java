package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.sxypay.client3007275.view.WeShopCommentListView;

/**
 * Fades the deleted comment's row out over 500 ms.
 */
final class CommentRemoveAnimRunnable implements Runnable {
    final CommentDeleteRunnable parent;

    CommentRemoveAnimRunnable(CommentDeleteRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(500L);
        animation.setAnimationListener(new CommentRemoveAnimListener(this));
        // The child index is the adapter position minus the first visible position. A row scrolled
        // off screen gives null here, and its comment is removed without the fade.
        View row = WeShopCommentListView.getListView(parent.holder.adapter.view).getChildAt(parent.holder.position - WeShopCommentListView.getListView(parent.holder.adapter.view).getFirstVisiblePosition());
        if (row != null) {
            row.startAnimation(animation);
        } else {
            new CommentRemoveAnimListener(this).onAnimationEnd(animation);
        }
    }
}
