/*
 * Loads bitmaps into image views on a pool of two worker threads and keeps each fetched bitmap in
 * a map keyed by url. A cached url is shown at once. Otherwise the default image, if one is given,
 * is shown while a worker fetches the bitmap, caches it and posts it back to the main thread.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Loads images off the UI thread into image views, keeping the ones already fetched.
 */
public final class ImageLoader {
    private final HashMap cache = new HashMap();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadImage(Context context, String url, ImageView view, int width, int height, String key, int corner) {
        loadImage(context, url, view, null, width, height, key, corner);
    }

    public void loadImage(final Context context, final String url, final ImageView view, Bitmap defaultImage,
            int width, int height, String key, int corner) {
        // Tagging the view with its latest url lets a late result for an earlier url be dropped.
        view.setTag(url);
        Bitmap cached;
        synchronized (cache) {
            cached = (Bitmap) cache.get(url);
        }
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (defaultImage != null) {
            view.setImageBitmap(defaultImage);
        }
        executor.execute(() -> {
            try {
                final Bitmap bitmap = HttpClient.fetchBitmap(context, url);
                // A body that does not decode gives null, which is neither cached nor shown.
                if (bitmap == null) {
                    return;
                }
                // Two loads of the same url can both fetch, and the later put replaces the earlier
                // bitmap.
                synchronized (cache) {
                    cache.put(url, bitmap);
                }
                handler.post(() -> {
                    // A recycled view may show another url by now.
                    if (url.equals(view.getTag())) {
                        view.setImageBitmap(bitmap);
                    }
                });
            } catch (Exception e) {
                ApiClient.logError("ImageLoader", url, e);
            }
        });
    }
}
