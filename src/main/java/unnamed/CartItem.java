/*
 * Builds one cart row from its JSON object field by field, reading missing numbers as 0 and
 * missing strings as empty.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One row of a shop's cart: a goods item (it has a name) or the group of a promotion (it has none).
 */
public final class CartItem implements Serializable {
    public int id;
    public int groupId;
    public int tipFlag;
    public int discountFlag;
    public String name;
    public String title;
    public String tipText;
    public String discountText;
    public String amount;
    public double price;
    public double originalPrice;
    public boolean hasPromotion;
    public CartItemState state;

    public CartItem(JSONObject json) {
        id = json.optInt("id");
        groupId = json.optInt("groupId");
        tipFlag = json.optInt("tipFlag");
        discountFlag = json.optInt("discountFlag");
        // name stays null when the key is absent, and that null is what marks the row as a
        // promotion group rather than a goods item.
        name = json.has("name") ? json.optString("name") : null;
        title = json.optString("title");
        tipText = json.optString("tipText");
        discountText = json.optString("discountText");
        amount = json.optString("amount");
        // Prices default to 0, so a missing or non-numeric price reads as 0.0.
        price = json.optDouble("price", 0);
        originalPrice = json.optDouble("originalPrice", 0);
        hasPromotion = json.optBoolean("hasPromotion");
        state = new CartItemState(json.optString("state"));
    }
}
