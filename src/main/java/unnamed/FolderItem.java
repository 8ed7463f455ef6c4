package unnamed;

import org.json.JSONObject;

/**
 * A folder of a file list: its title and the action that opens it.
 */
public class FolderItem {
    public String title = "";
    public ActionItem action;

    public FolderItem(JSONObject json) {
        title = json.optString("title");
        // A missing or non-object action still yields an ActionItem built from an empty object, so
        // action is never null.
        action = new ActionItem(json.optJSONObject("action") == null ? new JSONObject() : json.optJSONObject("action"));
    }
}
