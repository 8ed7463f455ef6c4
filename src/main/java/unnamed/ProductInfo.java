package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One of the goods in a list: its pictures, name, price and the action that opens it.
 */
public final class ProductInfo implements Serializable {
    public ArrayList imageUrls = new ArrayList();
    public String name = "";
    public Price price;
    public ActionItem action = new ActionItem();

    public ProductInfo(JSONObject json) {
        JSONArray array = json.optJSONArray("imageUrls");
        for (int i = 0; array != null && i < array.length(); i++) {
            imageUrls.add(array.optString(i));
        }
        name = json.optString("name");
        price = new Price(json.optDouble("price", 0));
        if (json.optJSONObject("action") != null) {
            action = new ActionItem(json.optJSONObject("action"));
        }
    }
}
