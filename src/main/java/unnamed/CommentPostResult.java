package unnamed;

import org.json.JSONObject;

/**
 * The answer to a posted comment.
 */
public final class CommentPostResult {
    public ApiResult2 status;

    public CommentPostResult(byte[] bytes) throws Exception {
        status = new ApiResult2(new JSONObject(new String(bytes, "UTF-8")).optJSONObject("StatusInfo"));
    }
}
