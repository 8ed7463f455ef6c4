package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A page of the user's orders: each order is an action that opens its detail, titled with its
 * number, state and amount.
 */
public final class MyOrderResult implements Serializable {
    public ApiResult2 status;
    public ArrayList orders;

    /**
     * Throws when the bytes do not hold a JSON object; the caller must handle it.
     */
    public MyOrderResult(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        orders = ActionItem.listOf(json, "orders");
    }
}
