/*
 * Tells the activity about each touch on a view it is attached to, without consuming the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.sxypay.client3007275.BaseActivity;

public final class ActivityTouchListener implements View.OnTouchListener {
    private BaseActivity activity;
    public ActivityTouchListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        activity.handleTouch();
        // False leaves the event unconsumed, so the view's own touch handling still runs.
        return false;
    }
}
