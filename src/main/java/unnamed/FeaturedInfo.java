package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The featured block of the account page, if the shop has one.
 */
public final class FeaturedInfo implements Serializable {
    public Featured featured;

    public FeaturedInfo(JSONObject json) {
        // Null when the account page has no featured block.
        featured = json.optJSONObject("featured") == null ? null : new Featured(json.optJSONObject("featured"));
    }
}
