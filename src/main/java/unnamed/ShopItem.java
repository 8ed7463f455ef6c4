package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One of the shop's goods shown under the shop on the detail page, with the action that opens it.
 */
public final class ShopItem implements Serializable {
    public String title = "";
    public ActionItem actionUrl = new ActionItem();

    public ShopItem(JSONObject json) {
        title = json.optString("title");
        // Without an "actionUrl" object the default ActionItem stays, so actionUrl is never null.
        if (json.optJSONObject("actionUrl") != null) {
            actionUrl = new ActionItem(json.optJSONObject("actionUrl"));
        }
    }
}
