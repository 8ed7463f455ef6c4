package unnamed;

import org.json.JSONObject;

/**
 * One page of a content item: its HTML, web address and page count, and the
 * title and menu that it gives its screen.
 */
public final class ContentShowInfo {
    public ApiResult2 status;
    public String content = "";
    public String webUrl;
    public int pageCount;
    public PageInfo pageInfo;
    public ActionItem share;
    public ShareContent shareContent;

    public ContentShowInfo(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        content = json.optString("content");
        // Null, not empty, when the key is absent; ContentShowTask turns a null into an empty
        // OrgURL.
        webUrl = json.optString("webUrl", null);
        // Defaults to one page when the server leaves out the count.
        pageCount = json.optInt("pageCount", 1);
        pageInfo = new PageInfo(json.optJSONObject("pageInfo"));
        // share and shareContent are set together, and only when a share object exists; otherwise
        // both stay null.
        if (json.optJSONObject("share") != null) {
            share = new ActionItem(json.optJSONObject("share"));
            shareContent = new ShareContent(json.optJSONObject("shareContent"));
        }
    }
}
