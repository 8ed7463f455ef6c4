/*
 * Parses the account page answer from UTF-8 JSON: status, user and featured block.
 */
package unnamed;


import org.json.JSONObject;

/**
 * The signed-in user and the featured block of the account page.
 */
public final class UserInfoResponse {
    public ApiResult2 status;
    public UserInfo user;
    public FeaturedInfo featuredInfo;

    public UserInfoResponse(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        // The user is null when the answer has no "user" object.
        user = UserInfo.of(json.optJSONObject("user"));
        // Likewise, the featured block is null when it is absent.
        featuredInfo = json.optJSONObject("featuredInfo") == null ? null : new FeaturedInfo(json.optJSONObject("featuredInfo"));
    }
}
