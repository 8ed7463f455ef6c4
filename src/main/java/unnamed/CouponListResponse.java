package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A page of the user's coupons, the other coupons shown after them and the paging.
 */
public final class CouponListResponse {
    public ApiResult2 status;
    public ArrayList coupons;
    public ArrayList otherCoupons;
    public CouponPaging pageInfo;

    public CouponListResponse(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        // Neither list is ever null, since missing arrays give empty lists.
        coupons = CouponItem.listOf(json, "coupons");
        otherCoupons = CouponItem.listOf(json, "otherCoupons");
        // Null when pageInfo is absent, so callers must check it before reading the paging.
        pageInfo = json.has("pageInfo") ? new CouponPaging(json.optJSONObject("pageInfo")) : null;
    }
}
