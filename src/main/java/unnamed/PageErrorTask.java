package unnamed;

import android.widget.Toast;

/**
 * Tells of a web page that failed to load.
 */
final class PageErrorTask implements Runnable {
    private InnerWebViewClient client;
    private String description;

    PageErrorTask(InnerWebViewClient client, String description) {
        this.client = client;
        this.description = description;
    }

    public final void run() {
        // Shows the description as given, briefly; must run on the UI thread.
        Toast.makeText(client.webView.context, description, Toast.LENGTH_SHORT).show();
    }
}
