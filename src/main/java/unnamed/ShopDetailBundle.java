package unnamed;

import org.json.JSONObject;

/**
 * A goods detail answer, or a posted comment's answer: its status, the new comment (entry) and
 * the goods detail (detail.data), each where the answer has it.
 */
public final class ShopDetailBundle {
    public ApiResult2 status;
    public Comment entry;
    /**
     * detail is never null, but detail.data is null unless the answer has "detail" with "data", so
     * check data.
     */
    public Detail detail = new Detail();

    public static final class Detail {
        public GoodsDetail data;
    }

    public ShopDetailBundle(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        // entry stays null when the answer has no "entry" object.
        if (json.optJSONObject("entry") != null) {
            entry = new Comment(json.optJSONObject("entry"));
        }
        if (json.optJSONObject("detail") != null && json.optJSONObject("detail").optJSONObject("data") != null) {
            detail.data = new GoodsDetail(json.optJSONObject("detail").optJSONObject("data"));
        }
    }
}
