/*
 * Pairs a link's kind with its value.
 */
package unnamed;

/**
 * How ApiClient.handleUrl classified a link.
 */
public final class UrlAction {
    public UrlActionType type;
    public String value = "";
    public boolean loadInWebView;

    public UrlAction(UrlActionType type, String value) {
        this.type = type;
        this.value = value;
        // Only the WEBPAGE kind loads in the web view.
        this.loadInWebView = type == UrlActionType.WEBPAGE;
    }
}
