package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One page of a goods list, with its paging where the server gives one, and the page's title and menu.
 */
public final class CouponListResult implements Serializable {
    public ApiResult2 status;
    public ArrayList items;
    public ListPaging paging;
    public PageInfo pageInfo;

    public CouponListResult(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        // Never null: an absent items array gives an empty list.
        items = ProductInfo.listOf(json, "items");
        // Null when the server sends no paging object.
        paging = json.optJSONObject("paging") == null ? null : new ListPaging(json.optJSONObject("paging"));
        // pageInfo is always constructed, even from a null object.
        pageInfo = new PageInfo(json.optJSONObject("pageInfo"));
    }
}
