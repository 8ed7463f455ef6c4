/*
 * Parses a UTF-8 JSON answer into its StatusInfo status and a list of ActionGroup rows.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An action page: its rows.
 */
public final class ActionPageResult {
    public ApiResult2 status;
    public ArrayList groups = new ArrayList();

    public ActionPageResult(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        // An absent groups array leaves the list empty rather than failing.
        JSONArray array = json.optJSONArray("groups");
        for (int i = 0; array != null && i < array.length(); i++) {
            groups.add(new ActionGroup(array.optJSONObject(i)));
        }
    }
}
