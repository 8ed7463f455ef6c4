package unnamed;

import android.view.View;

import cn.sxypay.client3007275.ImageViewerActivity;

/**
 * Closes the image viewer when its close button is clicked.
 */
public final class CloseViewerListener implements View.OnClickListener {

    // field
    private ImageViewerActivity activity;    // Image view activity


    // constructor
    public CloseViewerListener(ImageViewerActivity activity) {
        this.activity = activity;
    }


    // listener implementation

    // Close image viewer when close button clicked
    @Override
    public final void onClick( View v ) {
        this.activity.finish();
    }
}
