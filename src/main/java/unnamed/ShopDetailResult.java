/*
 * Parses a nearby shop's details from UTF-8 JSON into a status and a ShopInfo.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A nearby shop's details; shop is null when the answer has none.
 */
public final class ShopDetailResult {
    public ApiResult2 status;
    public ShopInfo shop;

    public ShopDetailResult(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        JSONObject data = json.optJSONObject("shop");
        // The shop is built only when the status is successful and a "shop" object exists;
        // otherwise it stays null.
        if (status.success && data != null) {
            shop = new ShopInfo();
            shop.name = data.optString("name");
            shop.logoUrl = data.optString("logoUrl");
            shop.openHours = data.optString("openHours");
            shop.summary = data.optString("summary");
            shop.subtitle = data.optString("subtitle");
            shop.phone = data.optString("phone");
            shop.detailUrl = data.optString("detailUrl");
            shop.note = data.optString("note");
            // Absent text keys give empty strings, and an absent discountType gives 0.
            shop.discountType = data.optInt("discountType");
        }
    }
}
