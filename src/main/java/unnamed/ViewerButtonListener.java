/*
 * Click listener that forwards every click on its view to the image viewer's controller through
 * onButtonClick, holding no state beyond the activity.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.ImageViewerActivity;

public final class ViewerButtonListener implements View.OnClickListener {

    // field
    private ImageViewerActivity activity;    // Image view activity


    // constructor
    public ViewerButtonListener(ImageViewerActivity activity) {
        this.activity = activity;
    }


    // Call button handler
    @Override
    public final void onClick( View v ) {
        this.activity.controller.onButtonClick();
    }
}
