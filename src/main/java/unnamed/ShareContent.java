package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * What a content page shares: its title.
 */
public final class ShareContent implements Serializable {
    public String title = "";

    public ShareContent(JSONObject json) {
        // A missing title reads as "".
        title = json.optString("title");
    }
}
