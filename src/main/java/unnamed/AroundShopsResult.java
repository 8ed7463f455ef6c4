/*
 * Decodes one page of nearby shops from UTF-8 JSON: the StatusInfo, the paging data that Paging.of
 * reads from the whole object, an AroundShop for each shops element, and the pageInfo object.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of nearby shops, with the page's title and menu.
 */
public final class AroundShopsResult {
    public ApiResult2 status;
    public Paging paging;
    public ArrayList<AroundShop> shops = new ArrayList<>();
    public PageInfo pageInfo;

    public AroundShopsResult(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        paging = Paging.of(json);
        JSONArray array = json.optJSONArray("shops");
        // A missing shops array yields an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            shops.add(new AroundShop(array.getJSONObject(i)));
        }
        pageInfo = new PageInfo(json.optJSONObject("pageInfo"));
    }
}
