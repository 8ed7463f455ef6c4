package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * How many users the home page's user follows, and how many follow the user.
 */
public final class PageSummary implements Serializable {
    public int followCount;
    public int fansCount;

    public PageSummary(JSONObject json) {
        // A null object leaves both counts at 0, the same as missing keys.
        if (json != null) {
            followCount = json.optInt("followCount");
            fansCount = json.optInt("fansCount");
        }
    }
}
