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
    /** The generic pages: goods lists, folders, content items, action pages and map lists. */
    public final JSONObject pagesSeed = PagesRoutes.seed();

    ShopData() throws Exception {
        JSONArray menu = new JSONArray()
                .put(item(100, "首页")).put(item(101, "设置")).put(item(105, "刷新"))
                .put(pageAction("news", "店铺新闻"));
        addPage("home", "微商城", "<html><body><h1>欢迎光临</h1>"
                + "<p><a href=\"/Jump.aspx?ActionType=10&SourceID=news&Title=%E5%BA%97%E9%93%BA%E6%96%B0%E9%97%BB\">店铺新闻</a></p>"
                + "<p><a href=\"actionitems:1\">本周活动</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionGroup=2\">更多</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=10&SourceID=closed\">旧页面</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=3001&ActionParam=goods&Title=商品列表\">商品列表</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=3002&ActionParam=Folder%3Droot&Title=文件\">文件</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=3003&ActionParam=photos&Title=图片墙\">图片墙</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=3004&SourceID=a1&Title=新品介绍\">新品介绍</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=3005&ActionParam=shop&Title=店铺服务\">店铺服务</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=3006&SourceID=p1&Title=店长\">店长</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=3007&ActionParam=shops&Title=门店地图\">门店地图</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=3008&Title=我的位置\">我的位置</a></p>"
                + "<p><a href=\"actionitems:3009\">关于我们</a></p>"
                + "</body></html>", menu);
        addPage("news", "店铺新闻", "<html><body><h1>店铺新闻</h1><p>新品上架</p></body></html>", menu);
        addPage("weekly", "本周活动", "<html><body><h1>本周活动</h1><p>满百包邮</p></body></html>", menu);
        actionGroups.put("1", new JSONArray().put(pageAction("weekly", "本周活动")));
        actionGroups.put("3009", new JSONArray().put(item(3009, "关于我们").put("url", "http://shop.example/about")));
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
