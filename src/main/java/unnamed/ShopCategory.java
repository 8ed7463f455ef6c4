package unnamed;

import org.json.JSONObject;

/**
 * A category of nearby shops; id 0 is all of them.
 */
public final class ShopCategory {
    /**
     * A missing id reads as 0, which means all shops.
     */
    public int id;
    public String name = "";

    public ShopCategory(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
    }
}
