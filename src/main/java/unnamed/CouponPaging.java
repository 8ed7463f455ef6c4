package unnamed;

import org.json.JSONObject;

/**
 * Which page of the coupon list an answer holds, of how many.
 */
public final class CouponPaging {
    public int currentPage;
    public int pageCount;

    /**
     * Missing counts read as 0, but json must not be null.
     */
    CouponPaging(JSONObject json) {
        currentPage = json.optInt("currentPage");
        pageCount = json.optInt("pageCount");
    }
}
