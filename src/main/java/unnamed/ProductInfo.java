package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A product or a picture in a list: its title or name, pictures, short detail, price and the
 * action that opens it.
 */
public final class ProductInfo implements Serializable {
    public String title = "";
    public String name = "";
    public String imageUrl = "";
    public ArrayList imageUrls = new ArrayList();
    public ProductDetail detail;
    public Price price;
    public ActionItem action = new ActionItem();

    public ProductInfo(JSONObject json) {
        title = json.optString("title");
        name = json.optString("name");
        imageUrl = json.optString("imageUrl");
        JSONArray array = json.optJSONArray("imageUrls");
        // A missing "imageUrls" array leaves the list empty.
        for (int i = 0; array != null && i < array.length(); i++) {
            imageUrls.add(array.optString(i));
        }
        // detail is null when the key is absent, so readers must check it before calling getText.
        if (json.has("detail")) {
            detail = new ProductDetail(json.optString("detail"));
        }
        // A missing or non-numeric price reads as 0 and shows "¥0.00".
        price = new Price(json.optDouble("price", 0));
        // Without an "action" object the default ActionItem stays, so action is never null.
        if (json.optJSONObject("action") != null) {
            action = new ActionItem(json.optJSONObject("action"));
        }
    }

    /** Reads the products of a JSON array, an absent array giving an empty list. */
    public static ArrayList listOf(JSONObject json, String key) {
        ArrayList products = new ArrayList();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            // Every element must be an object. Otherwise optJSONObject returns null and the
            // constructor throws NullPointerException.
            products.add(new ProductInfo(array.optJSONObject(i)));
        }
        return products;
    }
}
