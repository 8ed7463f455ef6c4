package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The discount that an order's chosen coupon or promotion takes off; an empty amount takes none.
 */
public final class OrderDiscount implements Serializable {
    public String amount = "";
    public String title = "";

    /**
     * json must not be null. A missing amount reads as "", which takes nothing off.
     */
    OrderDiscount(JSONObject json) {
        amount = json.optString("amount");
        title = json.optString("title");
    }
}
