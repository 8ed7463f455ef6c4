/*
 * Holds one server-sent action as public fields, filled either by hand through the no-argument
 * constructor or from a JSON object whose keys match the field names. listOf turns a JSON array
 * under a key into a list of such items, and the JSON constructor uses it for its own nested
 * payTypeList.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One action the app can run: the type picks the task or screen, the other fields are its
 * parameters, as the server sends them.
 */
public final class ActionItem implements Serializable {
    public int actionType;
    public int actionId;
    public int zoneId;
    public int mode;
    public int uiControl;
    /**
     * String fields start as "", so a hand-built item begins with no null text.
     */
    public String actionParam = "";
    public String sourceId = "";
    public String title = "";
    public String iconUrl = "";
    public String url = "";
    public String serverUrl = "";
    public String extraParams = "";
    public String orderId = "";
    public String label = "";
    public boolean keepInHistory;
    public boolean commentOnly;
    /**
     * Enabled unless told otherwise, both here and when the JSON lacks the key.
     */
    public boolean enabled = true;
    public boolean selected;
    /**
     * Filled with ActionItems read from the nested payTypeList array, and left empty when that
     * array is absent.
     */
    public ArrayList payTypeList = new ArrayList();

    /**
     * Used where fields are set one by one, as when a Jump.aspx link is turned into an action.
     */
    public ActionItem() {
    }

    public ActionItem(JSONObject json) {
        actionType = json.optInt("actionType");
        actionId = json.optInt("actionId");
        zoneId = json.optInt("zoneId");
        mode = json.optInt("mode");
        uiControl = json.optInt("uiControl");
        // optString and optInt give "" and 0 for missing keys, so absent fields do not throw.
        actionParam = json.optString("actionParam");
        sourceId = json.optString("sourceId");
        title = json.optString("title");
        iconUrl = json.optString("iconUrl");
        url = json.optString("url");
        serverUrl = json.optString("serverUrl");
        extraParams = json.optString("extraParams");
        orderId = json.optString("orderId");
        label = json.optString("label");
        keepInHistory = json.optBoolean("keepInHistory");
        commentOnly = json.optBoolean("commentOnly");
        enabled = json.optBoolean("enabled", true);
        selected = json.optBoolean("selected");
        payTypeList = listOf(json, "payTypeList");
    }

    /** Reads the items of a JSON array, an absent array giving an empty list. */
    public static ArrayList listOf(JSONObject json, String key) {
        ArrayList items = new ArrayList();
        org.json.JSONArray array = json.optJSONArray(key);
        // The null check sits in the loop condition, so an absent or non-array value yields an
        // empty list; each element must be an object, since a non-object element reaches the
        // constructor as null.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new ActionItem(array.optJSONObject(i)));
        }
        return items;
    }
}
