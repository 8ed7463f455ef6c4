package unnamed;

import org.json.JSONObject;

/**
 * A user's details, as the detail and the follow calls give them: the answer's status and the user.
 */
public final class DetailResponse {
    public ApiResult2 status;
    public PicItem data;

    /**
     * Throws when the bytes are not a JSON object.
     */
    public DetailResponse(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        // data stays null when the answer carries no user object.
        if (json.optJSONObject("data") != null) {
            data = new PicItem(json.optJSONObject("data"));
        }
    }
}
