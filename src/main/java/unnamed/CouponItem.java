package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A coupon or promotion: its type (0 gift, 1 amount off above a threshold, 3 rate), figures, the
 * draw log it came from and the action it opens.
 */
public final class CouponItem implements Serializable {
    public int id;
    public int type;
    public int logId;
    public boolean selected;
    public String title = "";
    public CouponValue discount;
    public CouponValue threshold;
    public ActionItem action;

    public CouponItem(JSONObject json) {
        id = json.optInt("id");
        type = json.optInt("type");
        logId = json.optInt("logId");
        selected = json.optBoolean("selected");
        title = json.optString("title");
        // discount and threshold are never null, because a missing object gives an empty value.
        discount = new CouponValue(json.optJSONObject("discount"));
        threshold = new CouponValue(json.optJSONObject("threshold"));
        // action stays null unless its key is present.
        action = json.has("action") ? new ActionItem(json.optJSONObject("action")) : null;
    }

    /** Reads the coupons of a JSON array, an absent array giving an empty list. */
    public static ArrayList listOf(JSONObject json, String key) {
        // Never null. Entries must be JSON objects, because the constructor reads them without a
        // null check.
        ArrayList items = new ArrayList();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new CouponItem(array.optJSONObject(i)));
        }
        return items;
    }
}
