package unnamed;

import org.json.JSONObject;

/**
 * A user's details: the answer's status and the user (avatar, id, name).
 */
public final class DetailResponse {
    public ApiResult2 result;
    public PicItem data;

    public DetailResponse(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        result = new ApiResult2(json.optJSONObject("StatusInfo"));
        if (json.optJSONObject("data") != null) {
            data = new PicItem(json.optJSONObject("data"));
        }
    }
}
