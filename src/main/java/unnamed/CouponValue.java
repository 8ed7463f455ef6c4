package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A figure of a coupon or promotion (an amount, a rate or a threshold), as the server writes it.
 */
public final class CouponValue implements Serializable {
    public String value = "";

    CouponValue(JSONObject json) {
        // A null object leaves the value empty, so the value is never null.
        if (json != null) {
            value = json.optString("value");
        }
    }
}
