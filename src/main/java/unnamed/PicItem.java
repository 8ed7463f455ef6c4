package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A user as a picture: the avatar, the user's home page id and name.
 */
public final class PicItem implements Serializable {
    public String avatarUrl = "";
    public long uid;
    public String name = "";
    public String detail = "";

    public PicItem(JSONObject json) {
        // json must not be null. Missing keys give "" for the texts and 0 for uid.
        avatarUrl = json.optString("avatarUrl");
        uid = json.optLong("uid");
        name = json.optString("name");
        detail = json.optString("detail");
    }
}
