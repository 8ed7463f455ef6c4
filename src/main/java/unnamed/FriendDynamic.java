/*
 * Parses one friend-feed entry from JSON into the poster, the time, the like and comment counts,
 * and a Detail holding text and image URLs. Fields that are missing fall back to 0 or "" through
 * the opt readers.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One entry of the friend feed: who posted it, when, and what (detail).
 */
public final class FriendDynamic implements Serializable {
    public int type;
    public String nickname = "";
    public String avatarUrl = "";
    public String time = "";
    public int likeCount;
    public int commentCount;
    /**
     * Created up front, even when there is no "detail" object, so readers can use detail.images
     * without checking for null.
     */
    public Detail detail = new Detail();

    /** The posted text (null when the entry has none) and pictures. */
    public static final class Detail implements Serializable {
        public String content;
        public ArrayList<String> images = new ArrayList<>();
    }

    public FriendDynamic(JSONObject json) {
        type = json.optInt("type");
        nickname = json.optString("nickname");
        avatarUrl = json.optString("avatarUrl");
        time = json.optString("time");
        likeCount = json.optInt("likeCount");
        commentCount = json.optInt("commentCount");
        JSONObject data = json.optJSONObject("detail");
        if (data != null) {
            // isNull is true for a missing key and for a JSON null, and both leave content null.
            // The adapter shows a null content as "".
            detail.content = data.isNull("content") ? null : data.optString("content");
            JSONArray array = data.optJSONArray("images");
            // Images keep their array order. An absent array leaves the list empty, and the
            // adapter then picks the text-only row.
            for (int i = 0; array != null && i < array.length(); i++) {
                detail.images.add(array.optString(i));
            }
        }
    }
}
