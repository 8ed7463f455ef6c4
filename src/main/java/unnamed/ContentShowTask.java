package unnamed;

/**
 * Adds a loaded page to the content and shows it; runs on the UI thread.
 */
final class ContentShowTask implements Runnable {
    private ContentLoader loader;

    ContentShowTask(ContentLoader loader) {
        this.loader = loader;
    }

    public final void run() {
        // Appends rather than replaces, so each loaded page adds to the content already shown.
        loader.contentView.webcontent.append(loader.contentView.contentshowInfo.content);
        loader.contentView.webUrl = loader.contentView.contentshowInfo.webUrl;
        loader.contentView.OrgURL = loader.contentView.webUrl == null ? "" : loader.contentView.webUrl;
        loader.contentView.context.showContentInfo(loader.contentView.contentshowInfo);
        loader.contentView.showShare(loader.contentView.contentshowInfo);
        // Runs the next load step directly on this thread rather than starting a new one.
        new ContentLoadTask(loader.contentView).run();
    }
}
