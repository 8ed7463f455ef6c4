/*
 * Touch listener that tells the image viewer's controller about every touch event and returns
 * false, so the touched view still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.sxypay.client3007275.ImageViewerActivity;

public final class ViewerTouchListener implements View.OnTouchListener {

    // field
    private ImageViewerActivity activity;    // Image view activity


    // constructor
    public ViewerTouchListener( ImageViewerActivity activity ) {
        this.activity = activity;
    }


    // Touch handler
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.activity.controller.onTouched();
        return false;
    }
}
