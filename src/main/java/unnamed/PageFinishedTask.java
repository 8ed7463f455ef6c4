package unnamed;

/**
 * Gives the screen the title of the web page that finished loading.
 */
final class PageFinishedTask implements Runnable {
    private InnerWebViewClient client;

    PageFinishedTask(InnerWebViewClient client) {
        this.client = client;
    }

    public final void run() {
        // A blank OrgTitle leaves the screen's current title in place.
        if (!client.webView.OrgTitle.equals("")) {
            client.webView.context.setPageTitle(client.webView.OrgTitle);
        }
    }
}
