package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

/**
 * Fades the deleted comment's row to transparent over 500 ms, then hands off to the listener that
 * removes it.
 */
final class FadeOutRunnable2 implements Runnable {
    final DeleteCommentRunnable parent;

    FadeOutRunnable2(DeleteCommentRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setAnimationListener(new FadeOutAnimationListener(this));
        // The position is converted to a child index relative to the first visible row. A row
        // scrolled off screen has no child, so its comment is removed without the fade.
        View row = WeShopDetailPageView.getListView(this.parent.listener.adapter.owner).getChildAt(this.parent.listener.position - WeShopDetailPageView.getListView(this.parent.listener.adapter.owner).getFirstVisiblePosition());
        if (row != null) {
            row.startAnimation(alphaAnimation);
        } else {
            new FadeOutAnimationListener(this).onAnimationEnd(alphaAnimation);
        }
    }
}
