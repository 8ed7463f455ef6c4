/*
 * Parses the cart list answer as UTF-8 JSON: its status from "StatusInfo" and one ShopCart for
 * each entry of "carts".
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's carts, one for each shop.
 */
public final class ShopCartResult implements Serializable {
    public ApiResult2 status;
    public ArrayList carts = new ArrayList();

    public ShopCartResult(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        JSONArray array = json.optJSONArray("carts");
        // When there is no "carts" array, the loop never runs and the list stays empty.
        for (int i = 0; array != null && i < array.length(); i++) {
            carts.add(new ShopCart(array.optJSONObject(i)));
        }
    }
}
