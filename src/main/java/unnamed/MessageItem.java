package unnamed;

import org.json.JSONObject;

/**
 * One message of a conversation: its time ("yyyy-MM-dd HH:mm:ss", blank when hidden) and text.
 */
public final class MessageItem {
    public String time = "";
    public String text = "";

    /**
     * Missing keys read as "", which the adapter treats as a hidden time.
     */
    public MessageItem(JSONObject json) {
        time = json.optString("time");
        text = json.optString("text");
    }
}
