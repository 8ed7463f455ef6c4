/*
 * Animation listener for hiding the menu. The bar is flagged as animating from the start, and it
 * is marked hidden only when the animation ends, just before the flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.sxypay.client3007275.view.BaseMenuBar;

public final class MenuBarHideListener implements Animation.AnimationListener {

    private BaseMenuBar menuBar;

    public MenuBarHideListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    public final void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(menuBar, true);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
        BaseMenuBar.setMenuShown(menuBar, false);
        BaseMenuBar.setAnimating(menuBar, false);
    }
}
