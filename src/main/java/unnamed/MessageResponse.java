package unnamed;

import org.json.JSONObject;

/**
 * The answer to a sent message: the message as the server stored it.
 */
public final class MessageResponse {
    public ApiResult2 status;
    public MessageItem item;

    public MessageResponse(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        // A missing item becomes an empty message, so item is never null and its fields read "".
        item = new MessageItem(json.optJSONObject("item") == null ? new JSONObject() : json.optJSONObject("item"));
    }
}
