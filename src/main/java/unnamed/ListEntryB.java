package unnamed;

import org.json.JSONObject;

/**
 * A folder row that closes a one-page list.
 */
public final class ListEntryB extends FolderItem {
    /**
     * Parsed exactly as a FolderItem; only the type tells it apart.
     */
    public ListEntryB(JSONObject json) {
        super(json);
    }
}
