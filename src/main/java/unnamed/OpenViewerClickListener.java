/*
 * Click listener for the image view dialog that opens the full image viewer for the same source
 * and then closes the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.sxypay.client3007275.ImageViewDialogActivity;
import cn.sxypay.client3007275.ImageViewerActivity;

public final class OpenViewerClickListener implements View.OnClickListener {

    // field
    private ImageViewDialogActivity activity;    // ImageView dialog activity


    // constructor
    public OpenViewerClickListener( ImageViewDialogActivity activity ) {
        this.activity = activity;
    }


    // Image view dialog open button handler
    @Override
    public final void onClick( View v ) {
        Intent intent = new Intent( this.activity, ImageViewerActivity.class );
        // The viewer receives the dialog's source ID under the extra key SourceID. Because the
        // dialog finishes right after starting the viewer, going back from the viewer skips the
        // dialog.
        intent.putExtra( "SourceID", ImageViewDialogActivity.getSourceId( this.activity ) );
        this.activity.startActivity( intent );

        // close dialog
        this.activity.finish();
    }
}
