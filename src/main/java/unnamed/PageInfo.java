package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The title and slide-out menu items that a page gives its screen.
 */
public final class PageInfo implements Serializable {
    public String title = "";
    public ArrayList menuItems = new ArrayList();

    public PageInfo(JSONObject json) {
        // With no pageInfo object the page keeps an empty title and no menu items.
        if (json != null) {
            title = json.optString("title");
            menuItems = ActionItem.listOf(json, "menuItems");
        }
    }
}
