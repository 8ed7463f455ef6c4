package unnamed;

import org.json.JSONObject;

/**
 * The answer to adding a receiver address: the status and the new address's id.
 */
public final class ReceiverSaveResult {
    public ApiResult2 result;
    public int id;

    public ReceiverSaveResult(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        result = new ApiResult2(json.optJSONObject("StatusInfo"));
        // A missing id reads as 0, so check result before using it.
        id = json.optInt("id");
    }
}
