package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One goods item of a list: its images, title, short detail and the action a tap runs.
 */
public final class ProductInfo implements Serializable {
    public ArrayList images = new ArrayList();
    public String title = "";
    public ProductDetail detail;
    public ActionItem action;

    public ProductInfo(JSONObject json) {
        JSONArray array = json.optJSONArray("images");
        for (int i = 0; array != null && i < array.length(); i++) {
            images.add(array.optString(i));
        }
        title = json.optString("title");
        if (json.has("detail")) {
            detail = new ProductDetail(json.optString("detail"));
        }
        action = new ActionItem(json.optJSONObject("action") == null ? new JSONObject() : json.optJSONObject("action"));
    }

    /** Reads the items of a JSON array, an absent array giving an empty list. */
    public static ArrayList listOf(JSONObject json, String key) {
        ArrayList items = new ArrayList();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new ProductInfo(array.optJSONObject(i)));
        }
        return items;
    }
}
