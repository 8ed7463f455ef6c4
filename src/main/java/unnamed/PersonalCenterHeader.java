package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The header of a home page: its user, whether the viewer follows the user, the fans count and the
 * user's details.
 */
public final class PersonalCenterHeader implements Serializable {
    public UserInfo session;
    public boolean updated;
    public int count;
    public PicItem data;

    public PersonalCenterHeader(JSONObject json) {
        // A null answer leaves every field at its default: session and data null, updated false,
        // count 0.
        if (json != null) {
            session = UserInfo.of(json.optJSONObject("session"));
            updated = json.optBoolean("updated");
            count = json.optInt("count");
            // data stays null when the answer has no "data" object.
            if (json.optJSONObject("data") != null) {
                data = new PicItem(json.optJSONObject("data"));
            }
        }
    }
}
