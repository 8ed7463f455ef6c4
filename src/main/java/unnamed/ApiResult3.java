/*
 * Parses a UTF-8 JSON answer into its StatusInfo, the hasData flag and one ReceiverInfo per items
 * element; the empty constructor keeps a status whose success is false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The receiver address list: the status, whether there is any address, and the addresses.
 */
public final class ApiResult3 {
    public ApiResult2 result = new ApiResult2(null);
    public boolean hasData;
    public List items = new ArrayList();

    public ApiResult3() {
    }

    public ApiResult3(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        result = new ApiResult2(json.optJSONObject("StatusInfo"));
        hasData = json.optBoolean("hasData");
        JSONArray array = json.optJSONArray("items");
        // A missing items array leaves the list empty rather than failing.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new ReceiverInfo(array.getJSONObject(i)));
        }
    }
}
