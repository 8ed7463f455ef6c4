package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.sxypay.client3007275.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads an icon from a file cache or from the network, scales it and shows it; it always counts
 * the activity latch down once.
 */
public final class IconLoadTask extends
        AsyncTask<String, Void, Bitmap> {

    // field
    final HtmlModeActivity activity;    // parent activity
    private Context context;            // parent activity(for HttpClient)
    private ImageView imageView;        // icon image handle
    ArrayList          items;           // action item list


    // Class lifecycle

    // Constructor
    public IconLoadTask( HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items ) {
        this.activity      = activity;
        this.context       = context;
        this.imageView     = imageView;
        this.items         = items;
    }


    // implementation

    // Load icon & resize image
    @Override
    protected final Bitmap doInBackground( String... params ) {
        return this.createIconBitmap( params );
    }

    // Show the loaded icon
    @Override
    protected final void onPostExecute( Bitmap bitmap ) {
        // On failure the bitmap is null: the image and loaded flag are left unchanged, but the
        // latch is still counted down.
        if ( bitmap != null ) {

            // set image
            this.imageView.setImageBitmap( bitmap );

            // set click listener
            if ( this.activity.settings.mode == 0 ) {
                this.imageView.setOnClickListener( new IconClickListener( this ) );
            }

            // set loaded flag
            HtmlModeActivity.setIconLoaded( this.activity, true );
        }
        // synchronize(termination of a task)
        HtmlModeActivity.getLatch().countDown();
    }


    /**
     * Create icon image bitmap
     * @param params [0]: image URL
     * @return Bitmap of image
     */
    private Bitmap createIconBitmap( String... params ) {
        Bitmap bitmap = null;
        try {

            // load image from web url
            String imageUrl   = params[0];
            // The cache file name comes from the URL, so each URL is downloaded once and later
            // read from the app's private files.
            String cachePath  = "ZHUI_ICONCACHE_" + DisplayUtil.toCacheKey( imageUrl ) + ".png";

            // use cache if available
            if ( this.activity.getFileStreamPath( cachePath ).exists() ) {
                bitmap = BitmapFactory.decodeFile( this.activity.getFileStreamPath( cachePath ).getAbsolutePath() );
            }

            // download it if no cache exists
            else {
                Bitmap sourceBitmap = HttpClient.fetchBitmap( this.context, imageUrl );
                int sourceHeight = sourceBitmap.getHeight();
                int sourceWidth = sourceBitmap.getWidth();

                // resize to 60% of the screen width
                int width = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                // Keeps the aspect ratio; for example, a 720-pixel screen gives width 432, and a
                // 200x100 source gives height 216.
                int height = width * sourceHeight / sourceWidth;
                bitmap = Bitmap.createScaledBitmap( sourceBitmap, width, height, true );
                // The source bitmap is released after scaling; only the scaled copy is kept.
                sourceBitmap.recycle();

                // cache(form: PNG)
                FileOutputStream out = this.activity.openFileOutput( cachePath, Context.MODE_PRIVATE );
                // PNG is lossless, so the quality value 90 has no effect here.
                bitmap.compress( Bitmap.CompressFormat.PNG, 90, out );
                out.close();
            }
        }
        catch ( Exception e ) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
