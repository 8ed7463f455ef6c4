// Stand-in for the shop's backend: goods detail, comments and evaluations, users' details and
// shop homes, answered from ShopData.goodsData and the users of ShopData.users.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class GoodsRoutes {
    private final ShopServer server;

    private GoodsRoutes(ShopServer server) {
        this.server = server;
    }

    static void register(ShopServer server) {
        GoodsRoutes routes = new GoodsRoutes(server);
        server.route("/weshop/item/WsItemDetail.json", routes::itemDetail);
        server.route("/weshop/item/WsCommentList.json", query -> routes.comments(query, false));
        server.route("/weshop/item/WsEvaluationList.json", query -> routes.comments(query, true));
        server.route("/weshop/item/WsCommentAdd.json", routes::addComment);
        server.route("/weshop/item/WsCommentDel.json", routes::deleteComment);
        server.route("/weshop/item/WsCommentApproval.json", routes::approve);
        server.route("/weshop/user/WsUserDetail.json", routes::userDetail);
        server.route("/weshop/shop/WsShopHome.json", routes::shopHome);
        server.route("/weshop/notice/WsNotice.json", query -> ShopServer.status(true, routes.data().optString("notice")));
    }

    /** The seed: two goods of one shop (owner user 4 of AccountRoutes, partner user 2), and comments of users 1 and 2 on the first goods. */
    static JSONObject seed() throws Exception {
        JSONObject shop = new JSONObject().put("hpUid", 4).put("secondaryHpUid", 2).put("shopId", 301).put("name", "李记茶庄")
                .put("shopLink", new JSONObject().put("actionType", 10).put("sourceId", "news").put("title", "店铺新闻"))
                .put("owner", new JSONObject().put("hpUid", 4));
        JSONObject goods = new JSONObject()
                .put("501", goods(501, "明前龙井", 128, shop, 502, "碧螺春"))
                .put("502", goods(502, "碧螺春", 96, shop, 501, "明前龙井"));
        JSONArray comments = new JSONArray();
        for (int i = 1; i <= 25; i++) {
            comments.put(new JSONObject().put("id", i).put("hpUid", 501).put("shopId", 301).put("authorId", i % 2 == 0 ? 2 : 1)
                    .put("content", "第" + i + "条评论").put("time", "2024-05-" + (i < 10 ? "0" + i : "" + i)).put("evaluation", false)
                    .put("approvers", new JSONArray()).put("images", new JSONArray()));
        }
        comments.put(new JSONObject().put("id", 26).put("hpUid", 501).put("shopId", 301).put("authorId", 2).put("content", "茶香浓郁，回购")
                .put("time", "2024-06-01").put("evaluation", true).put("approvers", new JSONArray().put(1)).put("images", new JSONArray()));
        return new JSONObject().put("goods", goods).put("comments", comments).put("notice", "");
    }

    private static JSONObject goods(long id, String name, double price, JSONObject shop, long other, String otherName) throws Exception {
        return new JSONObject()
                .put("goodsInfo", new JSONObject().put("goodsId", id).put("name", name).put("price", price)
                        .put("picUrls", new JSONArray().put(ShopData.picture("g" + id + "a.png")).put(ShopData.picture("g" + id + "b.png")))
                        .put("skuIds", new JSONArray().put("1").put("2")).put("skuNames", new JSONArray().put("罐装").put("袋装")))
                .put("productInfo", new JSONObject().put("actionType", 230).put("actionParam", "&GoodsID=" + id).put("title", name))
                .put("shop", shop)
                .put("shopItems", new JSONArray().put(new JSONObject().put("title", otherName)
                        .put("actionUrl", new JSONObject().put("actionType", 8001).put("actionParam", "&goodsId=" + other).put("title", otherName))))
                .put("pictures", new JSONArray().put(new JSONObject().put("uid", 1).put("avatarUrl", ShopData.picture("u1.png"))))
                .put("dataSource", new JSONObject().put("config", new JSONObject().put("cartEnabled", true)).put("goodsId", false));
    }

    private JSONObject data() {
        return server.data.goodsData;
    }

    /** The user of the call's LoginStr, or null. */
    private JSONObject user(Map<String, String> query) {
        return server.data.users.get(server.data.userOf(query));
    }

    private JSONObject member(long uid) {
        return server.data.users.getOrDefault(String.valueOf(uid), new JSONObject());
    }

    private static long number(Map<String, String> query, String key) {
        String value = query.getOrDefault(key, "");
        return value.equals("") ? 0 : Long.parseLong(value);
    }

    /** A comment as the app shows it to the user: with its author, its approvals, and whether the user may delete it. */
    private JSONObject shown(JSONObject comment, JSONObject user) throws Exception {
        JSONObject author = member(comment.optLong("authorId"));
        return new JSONObject().put("id", comment.optLong("id")).put("content", comment.optString("content")).put("time", comment.optString("time"))
                .put("images", comment.optJSONArray("images")).put("authorId", comment.optLong("authorId"))
                .put("homepageUid", comment.optLong("authorId")).put("nickname", author.optString("userName"))
                .put("avatarUrl", author.optString("avatarUrl")).put("level", author.optInt("level"))
                .put("replyCount", comment.optJSONArray("approvers").length())
                .put("deletable", user != null && user.optLong("userId") == comment.optLong("authorId"));
    }

    /** The comments (or evaluations) on page hpUid, newest first, optionally the user's own only. */
    private List<JSONObject> select(long hpUid, boolean evaluations, JSONObject self) {
        List<JSONObject> found = new ArrayList<>();
        JSONArray comments = data().optJSONArray("comments");
        for (int i = comments.length() - 1; i >= 0; i--) {
            JSONObject comment = comments.optJSONObject(i);
            if (comment.optLong("hpUid") == hpUid && comment.optBoolean("evaluation") == evaluations
                    && (self == null || self.optLong("userId") == comment.optLong("authorId"))) {
                found.add(comment);
            }
        }
        return found;
    }

    private JSONObject itemDetail(Map<String, String> query) throws Exception {
        JSONObject goods = data().optJSONObject("goods").optJSONObject(query.getOrDefault("goodsId", ""));
        if (goods == null) {
            return ShopServer.status(false, "商品不存在");
        }
        JSONObject detail = new JSONObject(goods.toString());
        JSONArray latest = new JSONArray();
        for (JSONObject comment : select(detail.getJSONObject("goodsInfo").getLong("goodsId"), false, null)) {
            if (latest.length() < 3) {
                latest.put(shown(comment, user(query)));
            }
        }
        detail.put("comments", latest);
        return ShopServer.status(true, "").put("detail", new JSONObject().put("data", detail));
    }

    private JSONObject comments(Map<String, String> query, boolean evaluations) throws Exception {
        JSONObject user = user(query);
        if (data().getJSONObject("goods").optJSONObject(String.valueOf(number(query, "hpUid"))) == null) {
            return ShopServer.status(false, "商品不存在");
        }
        if (query.containsKey("self") && user == null) {
            return ShopServer.status(false, "请先登录");
        }
        List<JSONObject> found = select(number(query, "hpUid"), evaluations, query.containsKey("self") ? user : null);
        int size = (int) Math.max(1, number(query, "PageSize"));
        int page = (int) Math.max(1, number(query, "PageIndex"));
        JSONArray shown = new JSONArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            shown.put(shown(found.get(i), user));
        }
        return ShopServer.status(true, "").put("comments", shown)
                .put("page", new JSONObject().put("currentPage", page).put("totalPages", Math.max(1, (found.size() + size - 1) / size)));
    }

    private JSONObject addComment(Map<String, String> query) throws Exception {
        JSONObject user = user(query);
        if (user == null) {
            return ShopServer.status(false, "请先登录");
        }
        String content = query.getOrDefault("Content", "").trim();
        if (content.equals("")) {
            return ShopServer.status(false, "请输入评论内容");
        }
        JSONArray comments = data().getJSONArray("comments");
        long id = 0;
        for (int i = 0; i < comments.length(); i++) {
            id = Math.max(id, comments.getJSONObject(i).getLong("id"));
        }
        JSONObject comment = new JSONObject().put("id", id + 1).put("hpUid", number(query, "hpUid")).put("shopId", number(query, "ShopID"))
                .put("authorId", user.getLong("userId")).put("content", content).put("time", "刚刚").put("evaluation", false)
                .put("replyId", number(query, "ReplyID")).put("replyUserId", number(query, "ReplyUserID"))
                .put("approvers", new JSONArray()).put("images", new JSONArray());
        comments.put(comment);
        return ShopServer.status(true, "评论成功").put("entry", shown(comment, user));
    }

    private int indexOf(long commentId) {
        JSONArray comments = data().optJSONArray("comments");
        for (int i = 0; i < comments.length(); i++) {
            if (comments.optJSONObject(i).optLong("id") == commentId) {
                return i;
            }
        }
        return -1;
    }

    private JSONObject deleteComment(Map<String, String> query) throws Exception {
        JSONObject user = user(query);
        int index = indexOf(number(query, "commentId"));
        if (index < 0) {
            return ShopServer.status(false, "评论不存在");
        }
        if (user == null || user.getLong("userId") != data().getJSONArray("comments").getJSONObject(index).getLong("authorId")) {
            return ShopServer.status(false, "只能删除自己的评论");
        }
        data().getJSONArray("comments").remove(index);
        return ShopServer.status(true, "已删除");
    }

    /** One approval a member for each evaluation. */
    private JSONObject approve(Map<String, String> query) throws Exception {
        JSONObject user = user(query);
        int index = indexOf(number(query, "commentId"));
        if (user == null) {
            return ShopServer.status(false, "请先登录");
        }
        if (index < 0) {
            return ShopServer.status(false, "评论不存在");
        }
        JSONArray approvers = data().getJSONArray("comments").getJSONObject(index).getJSONArray("approvers");
        for (int i = 0; i < approvers.length(); i++) {
            if (approvers.getLong(i) == user.getLong("userId")) {
                return ShopServer.status(false, "你已经评价过了");
            }
        }
        approvers.put(user.getLong("userId"));
        return ShopServer.status(true, "感谢你的评价");
    }

    private JSONObject userDetail(Map<String, String> query) throws Exception {
        JSONObject member = member(number(query, "hpUid"));
        if (!member.has("userId")) {
            return ShopServer.status(false, "用户不存在");
        }
        return ShopServer.status(true, "").put("data", new JSONObject().put("uid", member.getLong("userId"))
                .put("name", member.getString("userName")).put("avatarUrl", member.optString("avatarUrl")));
    }

    /** The shop's name and its goods. */
    private JSONObject shopHome(Map<String, String> query) throws Exception {
        JSONObject all = data().getJSONObject("goods");
        JSONArray products = new JSONArray();
        String title = null;
        for (String key : new java.util.TreeSet<>(all.keySet())) {
            JSONObject goods = all.getJSONObject(key);
            if (goods.getJSONObject("shop").getLong("shopId") == number(query, "shopId")) {
                title = goods.getJSONObject("shop").getString("name");
                JSONObject info = goods.getJSONObject("goodsInfo");
                products.put(new JSONObject().put("name", info.getString("name")).put("price", info.getDouble("price"))
                        .put("imageUrls", info.getJSONArray("picUrls"))
                        .put("action", new JSONObject().put("actionType", 8001).put("actionParam", "&goodsId=" + key).put("title", info.getString("name"))));
            }
        }
        if (title == null) {
            return ShopServer.status(false, "店铺不存在");
        }
        return ShopServer.status(true, "").put("title", title).put("products", products);
    }
}
