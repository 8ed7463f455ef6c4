package unnamed;


import org.json.JSONObject;

/**
 * A user's detail text, as the detail and the follow calls give it.
 */
public final class DetailResponse {
    public ApiResult2 status;
    public String data;

    public DetailResponse(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        data = json.has("data") ? json.optString("data") : null;
    }
}
