package unnamed;

import org.json.JSONObject;

/**
 * One row of an action page: a button (type 0), an input (1) or a check box (2), with its texts
 * and the actions it opens.
 */
public final class ActionGroup {
    public int type;
    public String title = "";
    public String iconUrl = "";
    public String left = "";
    public String right = "";
    public java.util.ArrayList items;
    public ImageItem image;

    public ActionGroup(JSONObject json) {
        type = json.optInt("type");
        // optString gives "" for an absent key, so the texts are never null.
        title = json.optString("title");
        iconUrl = json.optString("iconUrl");
        left = json.optString("left");
        right = json.optString("right");
        // items is never null, since an absent array gives an empty list. image stays null when
        // absent.
        items = ActionItem.listOf(json, "items");
        image = json.optJSONObject("image") == null ? null : new ImageItem(json.optJSONObject("image"));
    }
}
