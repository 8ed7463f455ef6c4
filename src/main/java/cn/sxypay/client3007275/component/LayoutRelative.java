/*
 * Passes every intercepted touch to an optional listener. While made untouchable, it claims each
 * gesture for itself, so its children never receive it.
 */
package cn.sxypay.client3007275.component;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.TouchEventListener;

/**
 * A RelativeLayout that reports touches to a listener and can stop its children from taking them.
 */
public class LayoutRelative extends RelativeLayout {
    private TouchEventListener touchListener;
    private boolean touchable = true;

    public LayoutRelative(Context context) {
        super(context);
    }

    public void setTouchEventListener(TouchEventListener listener) {
        touchListener = listener;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The listener sees the event whether or not the layout then intercepts it.
        if (touchListener != null) {
            touchListener.onTouchEvent(event);
        }
        // While touchable is false this returns true for every event; otherwise the usual
        // RelativeLayout decision applies.
        return !touchable || super.onInterceptTouchEvent(event);
    }
}
