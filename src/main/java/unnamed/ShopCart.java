package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One shop's cart as the cart list shows it; the whole answer is kept for the page that edits it.
 */
public final class ShopCart implements Serializable {
    public String name;
    public int count;
    public double price;
    public String json;

    ShopCart(JSONObject json) {
        name = json.optString("name");
        count = json.optInt("count");
        price = json.optDouble("price", 0);
        // The whole object is kept as text, so keys beyond these four still reach the page that
        // edits the cart.
        this.json = json.toString();
    }
}
