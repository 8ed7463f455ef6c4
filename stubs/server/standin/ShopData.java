// Stand-in for the shop's backend: the data it keeps in memory, made anew from this seed.
package standin;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopData {
    /** Action type of a module page in the app's ActionDispatcher. */
    static final int MODULE_PAGE = 10;
    /** The stand-in's root URL, under which the seed names its pictures (ShopServer.start sets it). */
    static String base = "";

    public final Map<String, JSONObject> pages = new HashMap<>();
    public final Map<String, JSONArray> actionGroups = new HashMap<>();
    /** Goods, comments, members and shops of the goods detail pages (GoodsRoutes). */
    public final JSONObject goodsData = GoodsRoutes.seed();
    /** The users' orders, and the pictures they uploaded for evaluations (see OrderRoutes). */
    public final JSONArray orders = OrderRoutes.seedOrders(this);
    public final JSONArray pictures = new JSONArray();
    /** Nearby shops and their categories. */
    public final JSONArray shopCategories = NearbyRoutes.seedCategories();
    public final JSONArray aroundShops = NearbyRoutes.seedShops();
    /** Friend feeds and conversations, by user id (and partner). */
    public final Map<String, JSONArray> friendDynamics = FriendRoutes.seedDynamics();
    public final Map<String, JSONArray> messages = FriendRoutes.seedMessages();
    /** Accounts (AccountRoutes): users by id, login strings to user ids, phone codes, follows, update and featured block. */
    public final Map<String, JSONObject> users = AccountRoutes.seedUsers();
    public final Map<String, String> sessions = new HashMap<>();
    public final Map<String, String> phoneCodes = new HashMap<>();
    public final java.util.Set<String> follows = AccountRoutes.seedFollows();
    public JSONObject latestVersion = new JSONObject().put("version", "2.0").put("size", "8.5MB").put("downloadUrl", "http://127.0.0.1/app-2.0.apk");
    public JSONObject featured = new JSONObject().put("featured", new JSONObject().put("title", "本周推荐")
            .put("content", new JSONArray().put(new JSONObject().put("title", "新品").put("detail", new JSONObject().put("products", new JSONArray().put(AccountRoutes.product("连衣裙")))))));
    /** Regions by parent id: 1 holds the provinces, a province its cities, a city its districts. */
    public final Map<Integer, JSONArray> regions = new HashMap<>();
    /** Receiver addresses by user id; the seed has one for user 1. */
    public final Map<String, JSONArray> receivers = new HashMap<>();
    int nextReceiverId = 2;
    /** Each user's carts and coupons, by user id ("" when not logged in; BuyingRoutes seeds them). */
    public final Map<String, JSONObject> buyers = new HashMap<>();
    /** Coupon codes and the coupon each draws. */
    public final Map<String, JSONObject> couponCodes = new HashMap<>();
    /** The shop's id, as messages name it. */
    static final int SHOP_ID = 1;
    /** HTML mode pages, the files they show, pictures, new messages and shake prizes with their draws. */
    public final Map<String, JSONObject> htmlModes = new HashMap<>();
    public final Map<String, String> files = new HashMap<>();
    public final Map<String, JSONObject> images = new HashMap<>();
    public final JSONArray newMessages = new JSONArray();
    public final Map<String, JSONArray> shakePrizes = new HashMap<>();
    public final Map<String, Integer> shakeDraws = new HashMap<>();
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
                + "<p><a href=\"/Jump.aspx?ActionType=8001&ActionParam=%26goodsId%3D501&Title=%E6%98%8E%E5%89%8D%E9%BE%99%E4%BA%95\">明前龙井</a></p>"
                + "<p><a href=\"actionitems:8\">商品评价</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=200010&ActionParam=%26shopId%3D301\">李记茶庄</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=200007&Title=%E9%80%89%E6%8B%A9%E5%9B%BE%E7%89%87\">选择图片</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=232&ActionParam=FilterType%3D0&Title=%E6%88%91%E7%9A%84%E8%AE%A2%E5%8D%95\">我的订单</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=9001&Title=%E5%91%A8%E8%BE%B9%E5%95%86%E5%AE%B6\">周边商家</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=9002&Title=%E5%A5%BD%E5%8F%8B%E5%8A%A8%E6%80%81\">好友动态</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=9003&ActionParam=ToUid%3D7&Title=%E7%95%99%E8%A8%80\">留言</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=4001&Title=%E8%AE%BE%E7%BD%AE\">设置</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=4002\">我的账户</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=4003&Title=%E6%89%8B%E6%9C%BA%E7%99%BB%E5%BD%95\">手机登录</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=200009&ActionParam=%26hpUid%3D2&Title=%E5%B0%8F%E7%BE%8E\">小美的主页</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=5001&Title=%E6%94%B6%E8%B4%A7%E5%9C%B0%E5%9D%80\">收货地址</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=6001&Title=%E8%B4%AD%E7%89%A9%E8%BD%A6\">购物车</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=6006&Title=%E6%88%91%E7%9A%84%E4%BC%98%E6%83%A0%E5%88%B8\">我的优惠券</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=6006&ActionParam=ft%3D-2&Title=%E5%B7%B2%E7%94%A8%E4%BC%98%E6%83%A0%E5%88%B8\">已用优惠券</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=10001&SourceID=guide&Title=%E4%BD%BF%E7%94%A8%E6%8C%87%E5%8D%97\">使用指南</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=10002&ActionParam=%2Ffiles%2Fintro.mp4&Title=%E5%BA%97%E9%93%BA%E8%A7%86%E9%A2%91\">店铺视频</a></p>"
                + "<p><a href=\"/Jump.aspx?ActionType=10003&SourceID=lucky&Title=%E6%91%87%E4%B8%80%E6%91%87\">摇一摇</a></p>"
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
        addPage("service", "客服", "<html><body><h1>客服</h1><p>客服电话 400-800-8000</p></body></html>", menu);
        addPage("help", "帮助", "<html><body><h1>帮助</h1><p>如何下单</p></body></html>", menu);
        couponCodes.put("NEW5", new JSONObject().put("title", "新人5元券").put("value", 5));
        actionGroups.put("1", new JSONArray().put(pageAction("weekly", "本周活动")));
        actionGroups.put("8", new JSONArray().put(item(8002, "商品评价").put("mode", 222).put("actionParam", "&hpUid=501&shopId=301")));
        actionGroups.put("3009", new JSONArray().put(item(3009, "关于我们").put("url", "http://shop.example/about")));
        actionGroups.put("2", new JSONArray().put(pageAction("news", "店铺新闻")).put(pageAction("weekly", "本周活动")));
        AddressRoutes.seed(this);
        WebRoutes.seed(this);
    }

    /** The id of the user that the query's login string names, or "" when not logged in; every area keys its data by it. */
    public String userOf(Map<String, String> query) {
        return sessions.getOrDefault(query.getOrDefault("LoginStr", ""), "");
    }

    void addPage(String id, String title, String html, JSONArray menu) throws Exception {
        JSONObject page = new JSONObject();
        page.put("html", html);
        page.put("pageInfo", new JSONObject().put("title", title).put("menuItems", menu));
        pages.put(id, page);
    }

    /** The absolute address of a picture that WebRoutes serves under /files/. */
    static String picture(String name) {
        return base + "/files/" + java.net.URLEncoder.encode(name, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The start page's menu under the title, as the list pages give it ("" keeps the screen's title). */
    JSONObject pageInfo(String title) throws Exception {
        return new JSONObject(pages.get("home").getJSONObject("pageInfo").toString()).put("title", title);
    }

    static JSONObject item(int type, String title) throws Exception {
        return new JSONObject().put("actionType", type).put("title", title);
    }

    JSONObject pageAction(String sourceId, String title) throws Exception {
        return item(MODULE_PAGE, title).put("sourceId", sourceId);
    }
}
