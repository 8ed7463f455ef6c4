// Stand-in for the shop's backend: the data it keeps in memory, made anew from this seed.
package standin;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopData {
    /** Action type of a module page in the app's ActionDispatcher. */
    static final int MODULE_PAGE = 10;

    public final Map<String, JSONObject> pages = new HashMap<>();
    public final Map<String, JSONArray> actionGroups = new HashMap<>();
    /** The shop's id, as messages name it. */
    static final int SHOP_ID = 1;
    /** HTML mode pages, the files they show, pictures, new messages and shake prizes with their draws. */
    public final Map<String, JSONObject> htmlModes = new HashMap<>();
    public final Map<String, String> files = new HashMap<>();
    public final Map<String, JSONObject> images = new HashMap<>();
    public final JSONArray messages = new JSONArray();
    public final Map<String, JSONArray> shakePrizes = new HashMap<>();
    public final Map<String, Integer> shakeDraws = new HashMap<>();

    ShopData() throws Exception {
        JSONArray menu = new JSONArray()
                .put(item(100, "首页")).put(item(101, "设置")).put(item(105, "刷新"))
                .put(pageAction("news", "店铺新闻"));
        addPage("home", "微商城", "<html><body><h1>欢迎光临</h1>"
                + "<p><a href=\"/Jump.aspx?ActionType=10&SourceID=news&Title=%E5%BA%97%E9%93%BA%E6%96%B0%E9%97%BB\">店铺新闻</a></p>"
                + "<p><a href=\"actionitems:1\">本周活动</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionGroup=2\">更多</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=10&SourceID=closed\">旧页面</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=10001&SourceID=guide&Title=%E4%BD%BF%E7%94%A8%E6%8C%87%E5%8D%97\">使用指南</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=10002&ActionParam=%2Ffiles%2Fintro.mp4&Title=%E5%BA%97%E9%93%BA%E8%A7%86%E9%A2%91\">店铺视频</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=10003&SourceID=lucky&Title=%E6%91%87%E4%B8%80%E6%91%87\">摇一摇</a></p>"
                + "</body></html>", menu);
        addPage("news", "店铺新闻", "<html><body><h1>店铺新闻</h1><p>新品上架</p></body></html>", menu);
        addPage("weekly", "本周活动", "<html><body><h1>本周活动</h1><p>满百包邮</p></body></html>", menu);
        actionGroups.put("1", new JSONArray().put(pageAction("weekly", "本周活动")));
        actionGroups.put("2", new JSONArray().put(pageAction("news", "店铺新闻")).put(pageAction("weekly", "本周活动")));
        WebRoutes.seed(this);
    }

    void addPage(String id, String title, String html, JSONArray menu) throws Exception {
        JSONObject page = new JSONObject();
        page.put("html", html);
        page.put("pageInfo", new JSONObject().put("title", title).put("menuItems", menu));
        pages.put(id, page);
    }

    static JSONObject item(int type, String title) throws Exception {
        return new JSONObject().put("actionType", type).put("title", title);
    }

    JSONObject pageAction(String sourceId, String title) throws Exception {
        return item(MODULE_PAGE, title).put("sourceId", sourceId);
    }
}
