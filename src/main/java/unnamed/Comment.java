package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One comment as the server sends it: who wrote it, what, and whether the user may delete it.
 */
public final class Comment implements Serializable {
    public long id;
    public String avatarUrl = "";
    public String nickname = "";
    public String time = "";
    public String content = "";
    public int level;
    public ArrayList images = new ArrayList();
    public boolean deletable;
    public long homepageUid;
    public long authorId;
    public int replyCount;

    /**
     * Missing keys give 0, false or empty strings rather than failing, but json itself must not be
     * null.
     */
    public Comment(JSONObject json) {
        id = json.optLong("id");
        avatarUrl = json.optString("avatarUrl");
        nickname = json.optString("nickname");
        time = json.optString("time");
        content = json.optString("content");
        level = json.optInt("level");
        JSONArray array = json.optJSONArray("images");
        // An absent images array leaves the list empty; each entry is kept as a string.
        for (int i = 0; array != null && i < array.length(); i++) {
            images.add(array.optString(i));
        }
        deletable = json.optBoolean("deletable");
        homepageUid = json.optLong("homepageUid");
        authorId = json.optLong("authorId");
        replyCount = json.optInt("replyCount");
    }

    /** Reads the comments of a JSON array, an absent array giving an empty list. */
    public static ArrayList listOf(JSONObject json, String key) {
        ArrayList items = new ArrayList();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            // Each entry must be a JSON object, because the constructor reads it without a null
            // check.
            items.add(new Comment(array.optJSONObject(i)));
        }
        return items;
    }
}
