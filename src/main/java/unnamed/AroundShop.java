/*
 * Copies one shop object's fields by key; a missing key gives 0 or an empty string rather than an
 * exception.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One row of the nearby shops list.
 */
public final class AroundShop {
    public int id;
    public String imageUrl = "";
    public String name = "";
    public String openHours = "";
    public String description = "";
    public int discountType;

    public AroundShop(JSONObject json) {
        id = json.optInt("id");
        imageUrl = json.optString("imageUrl");
        name = json.optString("name");
        openHours = json.optString("openHours");
        description = json.optString("description");
        discountType = json.optInt("discountType");
    }
}
