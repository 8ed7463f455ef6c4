/*
 * Parses one UTF-8 JSON answer into a feed page: its status, paging and page info, plus the list
 * of dynamics, built in array order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of the friend feed, with the page's title and menu.
 */
public final class FriendDynamicPage implements Serializable {
    public ApiResult2 status;
    public Paging paging;
    public ArrayList dynamics = new ArrayList();
    public PageInfo pageInfo;

    public FriendDynamicPage(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        paging = Paging.of(json);
        pageInfo = new PageInfo(json.optJSONObject("pageInfo"));
        JSONArray array = json.optJSONArray("dynamics");
        // A missing "dynamics" array leaves the list empty, and an element that is not a JSON
        // object makes getJSONObject throw.
        for (int i = 0; array != null && i < array.length(); i++) {
            dynamics.add(new FriendDynamic(array.getJSONObject(i)));
        }
    }
}
