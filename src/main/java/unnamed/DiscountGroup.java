package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The coupons or the promotion of an order: how many there are, the ones offered, the one chosen
 * (selected) and what it takes off (detail).
 */
public final class DiscountGroup implements Serializable {
    public int count;
    public ArrayList items = new ArrayList();
    public OrderDiscount selected;
    public OrderDiscount detail;

    DiscountGroup(JSONObject json) {
        count = json.optInt("count");
        items = CouponItem.listOf(json, "items");
        selected = json.has("selected") ? new OrderDiscount(json.optJSONObject("selected")) : null;
        detail = json.has("detail") ? new OrderDiscount(json.optJSONObject("detail")) : null;
    }
}
