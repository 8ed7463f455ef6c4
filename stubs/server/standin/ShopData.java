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
    /** Each user's carts, coupons and orders, by login string (BuyingRoutes seeds them). */
    public final Map<String, JSONObject> buyers = new HashMap<>();
    /** Coupon codes and the coupon each draws. */
    public final Map<String, JSONObject> couponCodes = new HashMap<>();

    ShopData() throws Exception {
        JSONArray menu = new JSONArray()
                .put(item(100, "首页")).put(item(101, "设置")).put(item(105, "刷新"))
                .put(pageAction("news", "店铺新闻"));
        addPage("home", "微商城", "<html><body><h1>欢迎光临</h1>"
                + "<p><a href=\"/Jump.aspx?ActionType=10&SourceID=news&Title=%E5%BA%97%E9%93%BA%E6%96%B0%E9%97%BB\">店铺新闻</a></p>"
                + "<p><a href=\"actionitems:1\">本周活动</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionGroup=2\">更多</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=10&SourceID=closed\">旧页面</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=6001&Title=%E8%B4%AD%E7%89%A9%E8%BD%A6\">购物车</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=6006&Title=%E6%88%91%E7%9A%84%E4%BC%98%E6%83%A0%E5%88%B8\">我的优惠券</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=6006&ActionParam=ft%3D-2&Title=%E5%B7%B2%E7%94%A8%E4%BC%98%E6%83%A0%E5%88%B8\">已用优惠券</a></p>"
                + "</body></html>", menu);
        addPage("news", "店铺新闻", "<html><body><h1>店铺新闻</h1><p>新品上架</p></body></html>", menu);
        addPage("weekly", "本周活动", "<html><body><h1>本周活动</h1><p>满百包邮</p></body></html>", menu);
        couponCodes.put("NEW5", new JSONObject().put("title", "新人5元券").put("value", 5));
        actionGroups.put("1", new JSONArray().put(pageAction("weekly", "本周活动")));
        actionGroups.put("2", new JSONArray().put(pageAction("news", "店铺新闻")).put(pageAction("weekly", "本周活动")));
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
