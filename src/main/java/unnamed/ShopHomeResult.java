/*
 * Parses a shop's home answer from UTF-8 JSON: its status, its title and a ProductInfo for each
 * entry of "products".
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A shop's home: its status, name and goods.
 */
public final class ShopHomeResult {
    public ApiResult2 status;
    public String title = "";
    public ArrayList products = new ArrayList();

    public ShopHomeResult(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        title = json.optString("title");
        JSONArray array = json.optJSONArray("products");
        // When there is no "products" array, the list stays empty.
        for (int i = 0; array != null && i < array.length(); i++) {
            products.add(new ProductInfo(array.optJSONObject(i)));
        }
    }
}
