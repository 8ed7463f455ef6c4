/*
 * Chrome client that shows the WebView's load progress on the image viewer activity.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.sxypay.client3007275.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient {

    // field
    private ImageViewerActivity activity;    // Image view activity


    // constructor
    public ProgressChromeClient(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }


    // show current loading percentage
    @Override
    public final void onProgressChanged( WebView view, int newProgress ) {
        // WebView reports progress from 0 to 100, while Activity.setProgress takes 0 to 10000. So
        // 45 percent becomes 4500, and 100 becomes the full 10000.
        activity.setProgress(newProgress * 100);
    }
}
