package unnamed;

import org.json.JSONObject;

/**
 * What the payment service needs to pay an order: the order text and its signature.
 */
public final class PayResponse {
    public ApiResult2 status;
    public String orderInfo = "";
    public String signInfo = "";

    public PayResponse(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        // Missing fields read as "", never null, so test for empty rather than null.
        orderInfo = json.optString("orderInfo");
        signInfo = json.optString("signInfo");
    }
}
