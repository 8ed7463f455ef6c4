package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A submitted order: its number, the sum to pay and the action that pays it.
 */
public final class OrderFinishResult implements Serializable {
    public ApiResult2 status;
    public long tid;
    public String amount = "";
    public ActionItem payAction;

    public OrderFinishResult(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        // 0 when the answer has no "tid".
        tid = json.optLong("tid");
        amount = json.optString("amount");
        // A missing payAction becomes an empty ActionItem, so payAction is never null.
        payAction = new ActionItem(json.optJSONObject("payAction") == null ? new JSONObject() : json.optJSONObject("payAction"));
    }
}
