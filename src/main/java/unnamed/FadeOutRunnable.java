/*
 * Runnable that hides the HTML activity's hint view with a fade. It starts a one-second alpha
 * animation from 1.0 to 0.0 on that view and sets the view to GONE in the same call. Each step
 * fetches the view again through the activity's static getter.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.sxypay.client3007275.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable {

    // field
    private HtmlModeActivity activity;    // HTML view activity


    // constructor
    public FadeOutRunnable( HtmlModeActivity activity ) {
        this.activity = activity;
    }


    // Fade out the hint view
    @Override
    public final void run() {
        AlphaAnimation anime = new AlphaAnimation( 1.0f, 0.0f );
        anime.setDuration( 1000 );
        HtmlModeActivity.getHintView( this.activity ).startAnimation( anime );
        HtmlModeActivity.getHintView( this.activity ).setVisibility( View.GONE );
    }
}
