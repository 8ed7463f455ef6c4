package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A row of an order: a product with the action that opens it, or, without product, the order's
 * summary row.
 */
public final class OrderItem implements Serializable {
    public ActionItem product;
    public String imagePath;
    public String badgeText;
    public String title;
    public String subtitle;
    public OrderStatus statusInfo;
    public int quantity;
    public ArrayList actions;

    public OrderItem(JSONObject json) {
        // Without a "product" object the field stays null, which marks the order's summary row.
        if (json.optJSONObject("product") != null) {
            product = new ActionItem(json.optJSONObject("product"));
        }
        imagePath = json.optString("imagePath");
        badgeText = json.optString("badgeText");
        title = json.optString("title");
        subtitle = json.optString("subtitle");
        // OrderStatus accepts null, so statusInfo is never null.
        statusInfo = new OrderStatus(json.optJSONObject("statusInfo"));
        // 0 when the answer has no quantity.
        quantity = json.optInt("quantity");
        actions = ActionItem.listOf(json, "actions");
    }
}
