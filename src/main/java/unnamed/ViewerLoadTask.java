/*
 * Fetches the picture page of a source off the UI thread and shows it in the viewer.
 * doInBackground returns the fetched page, or null after logging a failure. onPostExecute shows
 * one of three outcomes: the generic error, the server's message, or the page's HTML.
 */
package unnamed;

import android.os.AsyncTask;

import cn.sxypay.client3007275.ImageViewerActivity;

/**
 * Fetches the picture page of a source off the UI thread and shows it in the viewer.
 */
public final class ViewerLoadTask extends AsyncTask {
    private ImageViewerActivity activity;
    private String sourceId;

    public ViewerLoadTask(ImageViewerActivity activity, String sourceId) {
        this.activity = activity;
        this.sourceId = sourceId;
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        try {
            return ApiClient.fetchImageView(activity, sourceId);
        } catch (Exception e) {
            ApiClient.logError("ViewerLoadTask", sourceId, e);
            // Null tells onPostExecute that the fetch failed.
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        ModulePage page = (ModulePage) result;
        if (page == null) {
            ActionDispatcher.showMessage(activity, activity.getString(R.string.m199), null);
        } else if (!page.status.success) {
            ActionDispatcher.showMessage(activity, page.status.message, page.status);
        } else {
            // The server root is the base URL, so relative links in the HTML resolve against it;
            // the empty override selects the configured server_url.
            activity.webView.loadDataWithBaseURL(UrlConfig.getBaseUrl(activity, ""), page.html, "text/html", "utf-8", null);
        }
    }
}
