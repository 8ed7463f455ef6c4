/*
 * Finishes a comment deletion once the fade-out ends. The comment is removed from the adapter's
 * shared list and the page's adapter is refreshed; if the list is now empty, the comment container
 * is swapped for the empty view and its message. FadeOutRunnable2 also calls onAnimationEnd
 * directly when the row is off screen.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

final class FadeOutAnimationListener implements Animation.AnimationListener {
    private FadeOutRunnable2 parent;

    FadeOutAnimationListener(FadeOutRunnable2 fadeOutRunnable2) {
        this.parent = fadeOutRunnable2;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // ArrayList.remove(Object) drops the first element equal to this comment, so removal does
        // not depend on the row's position.
        this.parent.parent.listener.adapter.comments.remove(this.parent.parent.listener.comment);
        WeShopDetailPageView.getAdapter(this.parent.parent.listener.adapter.owner).notifyDataSetChanged();
        if (this.parent.parent.listener.adapter.comments.size() <= 0) {
            WeShopDetailPageView.getCommentContainer(this.parent.parent.listener.adapter.owner).setVisibility(View.GONE);
            WeShopDetailPageView.getEmptyView(this.parent.parent.listener.adapter.owner).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getEmptyTextView(this.parent.parent.listener.adapter.owner).setText(2131165561);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
