package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The tracking of one parcel, newest entry first, and the tabs of the order's parcels (each tab an
 * action whose orderId is the query of its parcel).
 */
public final class LogisticResult implements Serializable {
    public ApiResult2 status;
    /**
     * Created up front so info.items is never null, even when the answer has no "info".
     */
    public Info info = new Info();
    public ArrayList tabs;

    public LogisticResult(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        // A missing "info" or "items" leaves the list empty. A present "info" that is not an
        // object throws.
        JSONArray array = json.has("info") ? json.getJSONObject("info").optJSONArray("items") : null;
        for (int i = 0; array != null && i < array.length(); i++) {
            info.items.add(new LogisticItem(array.getJSONObject(i)));
        }
        tabs = ActionItem.listOf(json, "tabs");
    }

    public static final class Info implements Serializable {
        public ArrayList items = new ArrayList();
    }
}
