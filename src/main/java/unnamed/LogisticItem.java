package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One tracking entry: when ("yyyy-MM-dd HH:mm:ss") and what; the label is the day heading the
 * screen gives it.
 */
public final class LogisticItem implements Serializable {
    public String time;
    public String content;
    /**
     * Not read from the JSON; it stays null until the screen sets it.
     */
    public String label;

    public LogisticItem(JSONObject json) {
        time = json.optString("time");
        content = json.optString("content");
    }
}
