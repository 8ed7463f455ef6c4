package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The StatusInfo object of every answer: whether the call succeeded, its message and the actions
 * it offers.
 */
public final class ApiResult2 implements Serializable {
    public boolean success;
    public String message = "";
    public ArrayList actions = new ArrayList();
    public boolean refreshDisabled;
    public boolean isLastPage;

    /**
     * A null object keeps the defaults: not successful, empty message, no actions and both flags
     * false.
     */
    public ApiResult2(JSONObject json) {
        if (json != null) {
            success = json.optBoolean("success");
            message = json.optString("message");
            actions = ActionItem.listOf(json, "actions");
            refreshDisabled = json.optBoolean("refreshDisabled");
            isLastPage = json.optBoolean("isLastPage");
        }
    }
}
