package unnamed;

import android.view.View;

import cn.sxypay.client3007275.MediaPlayerActivity;

/**
 * Closes the media player screen when its close button is clicked; the activity reference is held
 * for the listener's whole lifetime.
 */
public final class MediaCloseListener implements View.OnClickListener {

    // field
    private MediaPlayerActivity activity;    // Media view activity


    // constructor
    public MediaCloseListener( MediaPlayerActivity activity ) {
        this.activity = activity;
    }


    // listener implementation

    // Close media viewer when close button clicked
    @Override
    public final void onClick( View v ) {
        this.activity.finish();
    }
}
