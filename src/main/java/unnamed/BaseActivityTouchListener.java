/*
 * Forwards every touch event, whatever its action, to the activity's onUserTouch.
 */
package unnamed;

import android.view.MotionEvent;

import cn.sxypay.client3007275.BaseActivity;

public final class BaseActivityTouchListener implements TouchEventListener
{
    private BaseActivity activity;

    public BaseActivityTouchListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onTouchEvent(MotionEvent event)
    {
        activity.onUserTouch();
    }
}
