/*
 * Parses a featured block from JSON into a title and its content array, turning each element into
 * a CategoryInfo.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A featured block: its title and its categories.
 */
public final class Featured implements Serializable {
    public String title = "";
    public ArrayList content = new ArrayList();

    public Featured(JSONObject json) {
        title = json.optString("title");
        JSONArray array = json.optJSONArray("content");
        // An absent "content" array leaves the list empty; otherwise the elements keep their array
        // order.
        for (int i = 0; array != null && i < array.length(); i++) {
            content.add(new CategoryInfo(array.optJSONObject(i)));
        }
    }
}
