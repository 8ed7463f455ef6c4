package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A user: ids, name, avatar (null when the user has none) and the URL of the user's detail.
 */
public final class UserInfo implements Serializable {
    public String userId = "";
    public String userName = "";
    public String avatarUrl;
    public String url = "";
    public String loginString = "";

    /** The user of the JSON object, or null without one. */
    public static UserInfo of(JSONObject json) {
        if (json == null) {
            return null;
        }
        UserInfo user = new UserInfo();
        user.userId = json.optString("userId");
        user.userName = json.optString("userName");
        // Default null, not "", so a missing avatar stays null; the other fields read "" when
        // absent.
        user.avatarUrl = json.optString("avatarUrl", null);
        user.url = json.optString("url");
        user.loginString = json.optString("loginString");
        return user;
    }
}
