// Stand-in for the shop's backend: the generic pages' endpoints (goods lists, file lists, content
// pages, action pages and map lists), answered from the seed in ShopData.pagesSeed.
package standin;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class PagesRoutes {
    static void register(ShopServer server) {
        server.route("/list/CouponList.json", query -> goodsList("usecoupon".equals(query.get("Source")) ? BuyingRoutes.usable(server, query) : server.data.pagesSeed, query)
                .put("pageInfo", server.data.pageInfo("")));
        server.route("/list/FileList.json", query -> fileList(server.data.pagesSeed, query));
        server.route("/content/ContentShow.json", query -> content(server.data.pagesSeed, query));
        server.route("/action/ActionPage.json", query -> found(server.data.pagesSeed.getJSONObject("actionPages"), query.get("ActionParam"), "groups", "页面不存在"));
        server.route("/map/MapList.json", query -> found(server.data.pagesSeed.getJSONObject("mapLists"), query.get("Source"), "cards", "地图不存在"));
    }

    /** The seed's entry under the key as the answer's field, or a failure offering the home page. */
    private static JSONObject found(JSONObject all, String key, String field, String missing) throws Exception {
        if (key == null || !all.has(key)) {
            JSONObject answer = ShopServer.status(false, missing + "：" + key);
            answer.getJSONObject("StatusInfo").getJSONArray("actions").put(new JSONObject().put("actionType", ShopData.MODULE_PAGE)
                    .put("sourceId", "home").put("title", "首页"));
            return answer;
        }
        return ShopServer.status(true, "").put(field, all.get(key));
    }

    /** Items from..to of the array. */
    private static JSONArray slice(JSONArray all, int from, int to) {
        JSONArray part = new JSONArray();
        for (int i = Math.max(from, 0); i < Math.min(to, all.length()); i++) {
            part.put(all.opt(i));
        }
        return part;
    }

    private static JSONObject goodsList(JSONObject seed, Map<String, String> query) throws Exception {
        JSONObject answer = found(seed.getJSONObject("lists"), query.get("Source"), "items", "列表不存在");
        if (answer.has("items")) {
            JSONArray all = answer.getJSONArray("items");
            int page = Integer.parseInt(query.getOrDefault("Page", "1"));
            int size = Integer.parseInt(query.getOrDefault("PageSize", "20"));
            answer.put("items", slice(all, (page - 1) * size, page * size));
            answer.put("paging", new JSONObject().put("pageIndex", page).put("pageCount", Math.max(1, (all.length() + size - 1) / size)));
        }
        return answer;
    }

    private static JSONObject fileList(JSONObject seed, Map<String, String> query) throws Exception {
        JSONObject answer = found(seed.getJSONObject("folders"), query.get("Folder"), "folder", "目录不存在");
        if (answer.has("folder")) {
            JSONObject folder = (JSONObject) answer.remove("folder");
            JSONArray files = folder.getJSONArray("files");
            int page = Integer.parseInt(query.getOrDefault("Page", "1"));
            answer.put("fileItems", slice(files, (page - 1) * 10, page * 10));
            answer.put("folderItems", folder.getJSONArray("folders"));
            answer.put("pageCount", Math.max(1, (files.length() + 9) / 10));
        }
        return answer;
    }

    /** A page of a content item; with NoOptimize=1 its original web text in one page. */
    private static JSONObject content(JSONObject seed, Map<String, String> query) throws Exception {
        JSONObject answer = found(seed.getJSONObject("contents"), query.get("ItemID"), "item", "内容不存在");
        if (answer.has("item")) {
            JSONObject item = (JSONObject) answer.remove("item");
            JSONArray pages = item.getJSONArray("pages");
            boolean original = "1".equals(query.get("NoOptimize"));
            int page = Integer.parseInt(query.getOrDefault("Page", "1"));
            answer.put("content", original ? item.getString("original") : pages.optString(page - 1));
            answer.put("pageCount", original ? 1 : pages.length());
            answer.put("webUrl", item.optString("webUrl"));
            answer.put("pageInfo", item.getJSONObject("pageInfo"));
            answer.put("share", item.optJSONObject("share")).put("shareContent", item.optJSONObject("shareContent"));
        }
        return answer;
    }

    private static JSONObject action(int type, String title, String key, String value) throws Exception {
        return new JSONObject().put("actionType", type).put("title", title).put(key, value);
    }

    /** The generic pages' seed: goods lists, folders, content items, action pages and map lists. */
    static JSONObject seed() throws Exception {
        JSONArray goods = new JSONArray();
        for (int i = 1; i <= 25; i++) {
            goods.put(new JSONObject().put("title", "商品" + i).put("imageUrls", new JSONArray().put(""))
                    .put("detail", "好货第" + i + "件").put("action", action(10, "店铺新闻", "sourceId", "news")));
        }
        JSONArray docs = new JSONArray();
        for (int i = 1; i <= 15; i++) {
            docs.put(new JSONObject().put("title", "文件" + i).put("summary", "说明" + i).put("action", action(3004, "新品介绍", "sourceId", "a1")));
        }
        JSONObject folders = new JSONObject()
                .put("root", new JSONObject().put("files", new JSONArray())
                        .put("folders", new JSONArray().put(new JSONObject().put("title", "文档").put("action", action(3002, "文档", "actionParam", "Folder=docs")))))
                .put("docs", new JSONObject().put("files", docs).put("folders", new JSONArray()));
        JSONObject contents = new JSONObject()
                .put("a1", new JSONObject().put("webUrl", "http://shop.example/a1")
                        .put("pageInfo", new JSONObject().put("title", "新品介绍").put("menuItems", new JSONArray().put(new JSONObject().put("actionType", 102))))
                        .put("pages", new JSONArray().put("<p>第一页<img src=\"a.png\"></p>").put("<p>第二页</p>"))
                        .put("original", "<div>原网页正文</div>")
                        .put("share", action(3004, "新品介绍", "url", "http://shop.example/a1")).put("shareContent", new JSONObject().put("title", "新品介绍")))
                .put("p1", new JSONObject().put("pageInfo", new JSONObject().put("title", "店长张三"))
                        .put("pages", new JSONArray().put("<p>店长张三，从业十年</p>")).put("original", ""));
        JSONObject actionPages = new JSONObject().put("shop", new JSONArray()
                .put(new JSONObject().put("type", 0).put("title", "看新闻").put("left", "店铺新闻").put("right", "3条")
                        .put("image", new JSONObject().put("sourceId", "pic1"))
                        .put("items", new JSONArray().put(action(10, "店铺新闻", "sourceId", "news"))))
                .put(new JSONObject().put("type", 1).put("title", "说点什么").put("left", "发送")
                        .put("items", new JSONArray().put(action(10, "本周活动", "sourceId", "weekly"))))
                .put(new JSONObject().put("type", 2).put("title", "记住我")));
        JSONObject mapLists = new JSONObject().put("shops", new JSONArray()
                .put(new JSONObject().put("title", "总店").put("subtitle", "营业中").put("summary", "人民路1号").put("phone", "02088880000").put("imageUrl", ""))
                .put(new JSONObject().put("title", "分店").put("subtitle", "装修中").put("summary", "解放路8号").put("phone", "02088881111").put("imageUrl", "")));
        return new JSONObject().put("lists", new JSONObject().put("goods", goods).put("photos", goods))
                .put("folders", folders).put("contents", contents).put("actionPages", actionPages).put("mapLists", mapLists);
    }
}
