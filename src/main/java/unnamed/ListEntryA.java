package unnamed;

import org.json.JSONObject;

/**
 * A file row that closes a one-page list.
 */
public final class ListEntryA extends FileItem {
    /**
     * Parsed exactly as a FileItem; only the type tells it apart.
     */
    public ListEntryA(JSONObject json) {
        super(json);
    }
}
