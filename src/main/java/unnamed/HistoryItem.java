package unnamed;

/**
 * A page in a view's back history: its address, and whether it is a content page or a web page.
 */
public final class HistoryItem {
    public String url;
    public boolean isContent;
    public boolean isWeb;

    /**
     * Both flags are stored as given; nothing here keeps them exclusive.
     */
    public HistoryItem(String url, boolean isContent, boolean isWeb) {
        this.url = url;
        this.isContent = isContent;
        this.isWeb = isWeb;
    }
}
