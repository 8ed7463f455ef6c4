package unnamed;

import android.view.animation.Animation;

import cn.sxypay.client3007275.view.BaseMenuBar;

/**
 * Animation listener for showing the menu. The bar is flagged as animating from the start, and it
 * is marked shown only when the animation ends, just before the flag is cleared.
 */
public final class MenuBarShowListener implements Animation.AnimationListener {

    private BaseMenuBar menuBar;

    public MenuBarShowListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    public final void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(menuBar, true);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
        BaseMenuBar.setMenuShown(menuBar, true);
        BaseMenuBar.setAnimating(menuBar, false);
    }
}
