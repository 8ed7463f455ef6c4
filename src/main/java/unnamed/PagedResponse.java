package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of a user's home page: the counts, the goods or the posts of a tab, the header and the
 * number of pages.
 */
public final class PagedResponse implements Serializable {
    public ApiResult2 status;
    public PageSummary summary;
    public ArrayList categories = new ArrayList();
    public ArrayList items = new ArrayList();
    public PersonalCenterHeader extra;
    public int pageCount;

    public PagedResponse(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        summary = new PageSummary(json.optJSONObject("summary"));
        // The "categories" key holds posts, so each entry becomes a PostItem.
        JSONArray posts = json.optJSONArray("categories");
        for (int i = 0; posts != null && i < posts.length(); i++) {
            categories.add(new PostItem(posts.optJSONObject(i)));
        }
        items = ProductInfo.listOf(json, "items");
        // Built even when "extra" is missing; the header then gets null.
        extra = new PersonalCenterHeader(json.optJSONObject("extra"));
        // 0 when the answer has no pageCount.
        pageCount = json.optInt("pageCount");
    }
}
