/*
 * Parses a module page from UTF-8 JSON: its status, an HTML body, a background colour and image
 * URL, a list of ActionItem entries, and a PageInfo with the title and menu items.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A module page: HTML for the WebView, or items drawn natively on a background.
 */
public final class ModulePage implements Serializable {
    public ApiResult2 status;
    public String html = "";
    public int backgroundColor;
    public String backgroundImageUrl = "";
    public ArrayList items = new ArrayList();
    public PageInfo pageInfo;

    public ModulePage(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        html = json.optString("html");
        // optInt gives 0 when "backgroundColor" is absent or not a number.
        backgroundColor = json.optInt("backgroundColor");
        backgroundImageUrl = json.optString("backgroundImageUrl");
        items = ActionItem.listOf(json, "items");
        pageInfo = new PageInfo(json.optJSONObject("pageInfo"));
    }
}
