/*
 * Touch listener for the image viewer that reports each touch to the controller and gives the
 * touched view focus on press or release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.sxypay.client3007275.ImageViewerActivity;

public final class ViewerFocusTouchListener implements View.OnTouchListener {

    // field
    private ImageViewerActivity activity;    // Image view activity


    // constructor
    public ViewerFocusTouchListener( ImageViewerActivity activity ) {
        this.activity = activity;
    }


    // Touch handler(also requests the focus)
    @Override
    public final boolean onTouch( View v, MotionEvent event ) {
        this.activity.controller.onTouched();
        switch ( event.getAction() ) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if ( !v.hasFocus() ) {
                    v.requestFocus();
                }
                break;
        }
        // Returning false leaves the event to the view's own handling, so focus is requested
        // without consuming the touch.
        return false;
    }
}
