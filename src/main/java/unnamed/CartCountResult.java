/*
 * Reads the StatusInfo and the count from a UTF-8 JSON answer; a missing count becomes 0.
 */
package unnamed;

import org.json.JSONObject;

/**
 * How many goods the user's carts hold.
 */
public final class CartCountResult {
    public ApiResult2 status;
    public int count;

    public CartCountResult(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        count = json.optInt("count");
    }
}
