/*
 * Parses a UTF-8 JSON login answer into its status and the user built from its "user" object.
 */
package unnamed;


import org.json.JSONObject;

/**
 * The answer to a phone-and-code login: the user.
 */
public final class LoginResponse {
    public ApiResult2 status;
    public UserInfo user;

    public LoginResponse(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        user = UserInfo.of(json.optJSONObject("user"));
    }
}
