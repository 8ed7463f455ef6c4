/*
 * Parses one page of a conversation from UTF-8 JSON: the status, the paging and one MessageItem
 * for each element of "messages".
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of a conversation, oldest message first; page 1 holds the newest messages.
 */
public final class MessageListResult {
    public ApiResult2 status;
    public Paging paging;
    public ArrayList messages = new ArrayList();

    public MessageListResult(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        // Paging stays null when the answer has no "paging" object.
        paging = Paging.of(json);
        JSONArray array = json.optJSONArray("messages");
        for (int i = 0; array != null && i < array.length(); i++) {
            // getJSONObject throws on an element that is not an object, which fails the whole
            // parse.
            messages.add(new MessageItem(array.getJSONObject(i)));
        }
    }
}
