package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A product or a picture: its title, image and the action that opens it.
 */
public final class ProductInfo implements Serializable {
    public String title = "";
    public String imageUrl = "";
    public ActionItem action;

    public ProductInfo(JSONObject json) {
        title = json.optString("title");
        imageUrl = json.optString("imageUrl");
        action = new ActionItem(json.optJSONObject("action") == null ? new JSONObject() : json.optJSONObject("action"));
    }

    /** Reads the products of a JSON array, an absent array giving an empty list. */
    public static ArrayList listOf(JSONObject json, String key) {
        ArrayList products = new ArrayList();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            products.add(new ProductInfo(array.optJSONObject(i)));
        }
        return products;
    }
}
