package unnamed;

import org.json.JSONObject;

/**
 * An answer that carries only its StatusInfo.
 */
public final class ApiResult {
    public ApiResult2 status;

    public ApiResult(byte[] bytes) throws Exception {
        // A missing StatusInfo still gives a status: not successful, with an empty message.
        status = new ApiResult2(new JSONObject(new String(bytes, "UTF-8")).optJSONObject("StatusInfo"));
    }
}
