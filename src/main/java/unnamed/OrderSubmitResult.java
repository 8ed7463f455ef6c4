/*
 * Parses an order waiting for confirmation from UTF-8 JSON: its status, title, goods total,
 * quantity, submit action, promotion list, and the coupon and promotion groups.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * An order to confirm: its goods total, quantity, promotions, the coupons the user may use and the
 * action that submits it.
 */
public final class OrderSubmitResult implements Serializable {
    public ApiResult2 status;
    public String title = "";
    public double total;
    public int quantity;
    public ActionItem submitAction;
    public ArrayList promotions = new ArrayList();
    public DiscountGroup coupons;
    public DiscountGroup promotion;

    public OrderSubmitResult(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        title = json.optString("title");
        // A missing total reads as 0 and a missing quantity as 1.
        total = json.optDouble("total", 0);
        quantity = json.optInt("quantity", 1);
        // A missing "submitAction" becomes an ActionItem built from an empty object, so the field
        // is never null.
        submitAction = new ActionItem(json.optJSONObject("submitAction") == null ? new JSONObject() : json.optJSONObject("submitAction"));
        promotions = CouponItem.listOf(json, "promotions");
        // coupons is never null because an absent key builds it from an empty object. promotion,
        // by contrast, is null when its key is absent.
        coupons = new DiscountGroup(json.has("coupons") ? json.optJSONObject("coupons") : new JSONObject());
        promotion = json.has("promotion") ? new DiscountGroup(json.optJSONObject("promotion")) : null;
    }
}
