package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The coupons or the promotion of an order: how many there are, the one chosen (selected), what
 * it takes off (detail) and the list to choose one from (action).
 */
public final class DiscountGroup implements Serializable {
    public int count;
    public OrderDiscount selected;
    public OrderDiscount detail;
    public ActionItem action;

    DiscountGroup(JSONObject json) {
        // count reads 0 when absent, but json must not be null.
        count = json.optInt("count");
        // Each of selected, detail and action stays null unless its key is present.
        selected = json.has("selected") ? new OrderDiscount(json.optJSONObject("selected")) : null;
        detail = json.has("detail") ? new OrderDiscount(json.optJSONObject("detail")) : null;
        action = json.has("action") ? new ActionItem(json.optJSONObject("action")) : null;
    }
}
