package unnamed;

import org.json.JSONObject;

/**
 * The coupon that a code drew, waiting to be accepted or rejected.
 */
public final class CouponDrawResponse {
    public ApiResult2 status;
    public CouponItem data;

    public CouponDrawResponse(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        // Null only when the data key is absent, meaning there is no drawn coupon to show.
        data = json.has("data") ? new CouponItem(json.optJSONObject("data")) : null;
    }
}
