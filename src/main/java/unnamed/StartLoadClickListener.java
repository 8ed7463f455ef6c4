/*
 * Click listener for the viewer's reload row that starts a new ViewerLoadTask for the viewer
 * activity and its current source ID. Each click starts a separate task.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.ImageViewerActivity;

final class StartLoadClickListener implements View.OnClickListener {

    // field
    private ImageListAdapter adapter;    // adapter


    // constructor
    StartLoadClickListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }


    // StartLoad() handler
    @Override
    public final void onClick( View v ) {
        new ViewerLoadTask( this.adapter.activity, ImageViewerActivity.getSourceId( this.adapter.activity ) ).execute();
    }
}
