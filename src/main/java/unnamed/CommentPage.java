/*
 * Parses one page of comments from UTF-8 JSON bytes into the status, the page position and the
 * comments, which are read through Comment.listOf.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One page of comments, with where it stands among the pages.
 */
public final class CommentPage {
    public ApiResult2 result;
    public Paging page = new Paging();
    public ArrayList comments;

    public static final class Paging {
        public int currentPage;
        public int totalPages;
    }

    public CommentPage(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        result = new ApiResult2(json.optJSONObject("StatusInfo"));
        JSONObject paging = json.optJSONObject("page");
        // Without a "page" object, both numbers stay 0.
        if (paging != null) {
            page.currentPage = paging.optInt("currentPage");
            page.totalPages = paging.optInt("totalPages");
        }
        // An absent "comments" array gives an empty list rather than null.
        comments = Comment.listOf(json, "comments");
    }
}
