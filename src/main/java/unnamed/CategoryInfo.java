package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A category of goods, with its products in the detail.
 */
public final class CategoryInfo implements Serializable {
    public String title = "";
    public CategoryDetail detail;

    public CategoryInfo(JSONObject json) {
        title = json.optString("title");
        // A missing detail still yields a CategoryDetail, with an empty product list.
        detail = new CategoryDetail(json.optJSONObject("detail"));
    }
}
