package unnamed;


import org.json.JSONObject;

/**
 * The answer to the update check; success means a newer version is out.
 */
public final class UpdateResponse {
    public ApiResult2 status;
    public String version = "";
    public String size = "";
    public String downloadUrl = "";

    public UpdateResponse(byte[] bytes) throws Exception {
        // Missing fields read as "", not null; a missing StatusInfo passes null to ApiResult2.
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        version = json.optString("version");
        size = json.optString("size");
        downloadUrl = json.optString("downloadUrl");
    }
}
