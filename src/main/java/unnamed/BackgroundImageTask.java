/*
 * Loads a bitmap from the URL on the AsyncTask worker thread, then on the UI thread sets it as the
 * target view's background.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Fetches a page's background image and lays it behind the native content.
 */
public final class BackgroundImageTask extends AsyncTask {
    private Context context;
    private View target;
    private String url;

    public BackgroundImageTask(Context context, View target, String url) {
        this.context = context;
        this.target = target;
        this.url = url;
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        try {
            return HttpClient.fetchBitmap(context, url);
        } catch (Exception e) {
            ApiClient.logError("BackgroundImageTask", url, e);
            // A failed fetch is logged and returns null, so onPostExecute leaves the view's
            // current background in place.
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (result != null) {
            target.setBackground(new BitmapDrawable(context.getResources(), (Bitmap) result));
        }
    }
}
