package unnamed;


import org.json.JSONObject;

/**
 * The answer to a password login: the login string that later calls carry.
 */
public final class LoginResult {
    public ApiResult2 status;
    public String loginString = "";

    public LoginResult(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        // optString gives "" for a missing key, so loginString is never null.
        loginString = json.optString("loginString");
    }
}
