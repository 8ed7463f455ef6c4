/*
 * Parses a UTF-8 JSON answer into its status and a list with one MapCard for each element of the
 * "cards" array.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The places of a map list.
 */
public final class MapCardList {
    public ApiResult2 status;
    public ArrayList cards = new ArrayList();

    public MapCardList(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        JSONArray array = json.optJSONArray("cards");
        // A missing "cards" array leaves the list empty instead of failing.
        for (int i = 0; array != null && i < array.length(); i++) {
            cards.add(new MapCard(array.optJSONObject(i)));
        }
    }
}
