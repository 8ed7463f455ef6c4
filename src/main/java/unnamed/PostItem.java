package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A post on a home page, or a user in a follow or fans list: its text, pictures and user.
 */
public final class PostItem implements Serializable {
    public String title = "";
    public PostPhotos photos;
    public UserInfo user;

    public PostItem(JSONObject json) {
        title = json.optString("title");
        // A missing "photos" object still gives a PostPhotos with an empty list, but json itself
        // must not be null.
        photos = new PostPhotos(json.optJSONObject("photos"));
        user = UserInfo.of(json.optJSONObject("user"));
    }
}
