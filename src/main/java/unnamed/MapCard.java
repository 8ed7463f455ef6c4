package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A place of a map list: its picture, texts and phone number.
 */
public final class MapCard implements Serializable {
    public String imageUrl = "";
    public String title = "";
    public String subtitle = "";
    public String summary = "";
    public String phone = "";

    /**
     * The field defaults are replaced at once; missing keys read as "", so no field ends up null.
     */
    public MapCard(JSONObject json) {
        imageUrl = json.optString("imageUrl");
        title = json.optString("title");
        subtitle = json.optString("subtitle");
        summary = json.optString("summary");
        phone = json.optString("phone");
    }
}
