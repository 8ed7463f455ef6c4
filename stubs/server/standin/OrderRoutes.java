// Stand-in for the shop's order endpoints, which are not available: a user's orders, their detail
// and tracking, finishing an order with an evaluation, comments on its products and their pictures.
package standin;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class OrderRoutes {
    /** Action types of the app's ActionDispatcher. */
    static final int ORDER_DETAIL = 7001;
    static final int LOGISTIC = 7002;
    static final int EVALUATION = 7003;
    /** The seed's user (AccountRoutes), who owns the seed's orders. */
    static final String USER = "1";
    /** Order states, numbered as the order list's filter. */
    static final Map<Integer, String> STATES = Map.of(3, "待付款", 4, "待收货", 5, "待发货", 6, "待评价", 7, "已完成", 8, "退款/售后");
    private static final long HOUR = 3600000L;

    static void register(ShopServer server) {
        server.route("/weshop/order/WsOrderList.json", query -> list(server.data, query));
        server.route("/weshop/order/WsOrderDetail.json", query -> detail(server.data, query));
        server.route("/weshop/order/WsOrderLogistic.json", query -> logistic(server.data, query));
        server.route("/weshop/order/WsOrderFinish.json", query -> finish(server.data, query));
        // An evaluation names its order; any other comment is a goods comment.
        ShopServer.Route goodsComment = server.routeOf("/weshop/item/WsCommentAdd.json");
        server.route("/weshop/item/WsCommentAdd.json", query -> query.containsKey("OrderID") ? comment(server.data, query) : goodsComment.answer(query));
        server.route("/weshop/item/WsPicUpload.json", query -> upload(server.data, query));
    }

    /** Two orders of the seed's user: one on its way in two parcels, one not paid yet. */
    static JSONArray seedOrders(ShopData data) throws Exception {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        long today = midnight.getTimeInMillis();
        JSONArray tracking = new JSONArray().put(entry(today + 30000, "已签收"))
                .put(entry(today + 10000, "正在派送")).put(entry(today - 6 * HOUR, "到达本市"))
                .put(entry(System.currentTimeMillis() - 53 * HOUR, "商家已发货"));
        JSONArray older = new JSONArray().put(new JSONObject().put("time", "2015-03-08 10:20:30").put("content", "到达本市"))
                .put(new JSONObject().put("time", "2015-03-01 09:00:00").put("content", "商家已发货"));
        JSONObject shipped = order(1, "2015030101", 4, 1000).put("parcels", new JSONArray()
                .put(new JSONObject().put("title", "包裹1").put("items", tracking))
                .put(new JSONObject().put("title", "包裹2").put("items", older)));
        shipped.getJSONArray("lines").put(line(data, "纯棉T恤", "白色 XL", 6900, 2, "包邮", "goods1"))
                .put(line(data, "帆布鞋", "黑色 42", 9900, 1, "", "goods2"));
        JSONObject unpaid = order(2, "2015030102", 3, 0);
        unpaid.getJSONArray("lines").put(line(data, "保温杯", "500ml", 5900, 1, "", "goods3"));
        return new JSONArray().put(shipped).put(unpaid);
    }

    private static JSONObject entry(long time, String content) throws Exception {
        return new JSONObject().put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time))).put("content", content);
    }

    private static JSONObject order(int id, String number, int state, int discount) throws Exception {
        return new JSONObject().put("id", id).put("user", USER).put("orderNo", number).put("orderTime", "2015-03-01 08:30:00")
                .put("state", state).put("discount", discount).put("freight", 0).put("lines", new JSONArray()).put("parcels", new JSONArray());
    }

    static JSONObject line(ShopData data, String title, String subtitle, int price, int quantity, String badge, String page) throws Exception {
        data.addPage(page, title, "<html><body><h1>" + title + "</h1><p>" + subtitle + "</p></body></html>", new JSONArray());
        return new JSONObject().put("title", title).put("subtitle", subtitle).put("price", price)
                .put("quantity", quantity).put("badge", badge).put("page", page);
    }

    private static JSONObject action(int type, String label, String param) throws Exception {
        return ShopData.item(type, label).put("label", label).put("actionParam", param).put("keepInHistory", true);
    }

    static String money(int cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    static int total(JSONObject order) throws Exception {
        int total = order.getInt("freight") - order.getInt("discount");
        JSONArray lines = order.getJSONArray("lines");
        for (int i = 0; i < lines.length(); i++) {
            total += lines.getJSONObject(i).getInt("price") * lines.getJSONObject(i).getInt("quantity");
        }
        return total;
    }

    /** A submitted order of the user: not paid yet, numbered by its id, its lines to be added. */
    static JSONObject submitted(ShopData data, String user, int id, int discount) throws Exception {
        JSONObject order = order(id, String.valueOf(id), 3, discount).put("user", user)
                .put("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        data.orders.put(order);
        return order;
    }

    /** The caller's order named by OrderID, or null. */
    private static JSONObject find(ShopData data, Map<String, String> query) throws Exception {
        return find(data, data.userOf(query), query.get("OrderID"));
    }

    /** The user's order with the id, or null. */
    static JSONObject find(ShopData data, String user, String id) throws Exception {
        for (int i = 0; i < data.orders.length(); i++) {
            JSONObject order = data.orders.getJSONObject(i);
            if (String.valueOf(order.getInt("id")).equals(id) && order.getString("user").equals(user)) {
                return order;
            }
        }
        return null;
    }

    private static JSONObject list(ShopData data, Map<String, String> query) throws Exception {
        String user = data.userOf(query);
        if (user.equals("")) {
            return ShopServer.status(false, "请先登录");
        }
        int filter = Integer.parseInt(query.getOrDefault("FilterType", "0"));
        int size = Integer.parseInt(query.getOrDefault("PageSize", "20"));
        int skip = (Integer.parseInt(query.getOrDefault("PageIndex", "1")) - 1) * size;
        JSONArray rows = new JSONArray();
        for (int i = 0; i < data.orders.length(); i++) {
            JSONObject order = data.orders.getJSONObject(i);
            if (order.getString("user").equals(user) && (filter == 0 || order.getInt("state") == filter) && skip-- <= 0 && rows.length() < size) {
                rows.put(action(ORDER_DETAIL, "订单 " + order.getString("orderNo") + "  " + STATES.get(order.getInt("state"))
                        + "  ¥" + money(total(order)), "OrderID=" + order.getInt("id")));
            }
        }
        return ShopServer.status(true, "").put("orders", rows);
    }

    private static JSONObject detail(ShopData data, Map<String, String> query) throws Exception {
        JSONObject order = find(data, query);
        if (order == null) {
            return ShopServer.status(false, "订单不存在");
        }
        String orderQuery = "OrderID=" + order.getInt("id");
        int state = order.getInt("state");
        boolean shipped = order.getJSONArray("parcels").length() > 0;
        JSONArray items = new JSONArray();
        JSONArray lines = order.getJSONArray("lines");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            JSONArray actions = new JSONArray();
            if (state == 6 && !line.has("comment")) {
                actions.put(action(EVALUATION, "评价", orderQuery + "&Line=" + i).put("commentOnly", true));
            }
            if (shipped) {
                actions.put(action(LOGISTIC, "查看物流", orderQuery));
            }
            items.put(new JSONObject().put("product", ShopData.item(ShopData.MODULE_PAGE, line.getString("title")).put("sourceId", line.getString("page")))
                    .put("imagePath", "").put("badgeText", line.getString("badge")).put("title", line.getString("title"))
                    .put("subtitle", line.getString("subtitle")).put("quantity", line.getInt("quantity")).put("actions", actions)
                    .put("statusInfo", new JSONObject().put("text", line.has("comment") ? "已评价" : STATES.get(state))));
        }
        items.put(new JSONObject());
        JSONArray actions = new JSONArray();
        if (shipped) {
            actions.put(action(LOGISTIC, "查看物流", orderQuery));
        }
        if (state == 4) {
            actions.put(action(EVALUATION, "确认收货", orderQuery));
        }
        if (state == 3) {
            actions.put(action(BuyingRoutes.WESHOP_PAY, "去支付", "TID=" + order.getInt("id")).put("payTypeList", BuyingRoutes.payTypes()));
        }
        return ShopServer.status(true, "").put("items", items).put("actions", actions)
                .put("amountInfo", new JSONObject().put("totalPrice", "¥" + money(total(order)))
                        .put("discount", "-¥" + money(order.getInt("discount"))).put("freight", "¥" + money(order.getInt("freight"))))
                .put("orderInfo", new JSONObject().put("orderNo", order.getString("orderNo")).put("orderTime", order.getString("orderTime")));
    }

    private static JSONObject logistic(ShopData data, Map<String, String> query) throws Exception {
        JSONObject order = find(data, query);
        if (order == null) {
            return ShopServer.status(false, "订单不存在");
        }
        JSONArray parcels = order.getJSONArray("parcels");
        int chosen = Integer.parseInt(query.getOrDefault("Parcel", "0"));
        if (chosen >= parcels.length()) {
            return ShopServer.status(false, "订单尚未发货");
        }
        JSONArray tabs = new JSONArray();
        for (int i = 0; i < parcels.length(); i++) {
            tabs.put(ShopData.item(LOGISTIC, parcels.getJSONObject(i).getString("title"))
                    .put("orderId", "OrderID=" + order.getInt("id") + "&Parcel=" + i).put("selected", i == chosen));
        }
        return ShopServer.status(true, "").put("tabs", tabs)
                .put("info", new JSONObject().put("items", parcels.getJSONObject(chosen).getJSONArray("items")));
    }

    /** Whether every id of "12,34," is a picture the user uploaded. */
    private static boolean known(ShopData data, String ids, String user) throws Exception {
        for (String id : ids.split(",")) {
            boolean found = id.equals("");
            for (int i = 0; i < data.pictures.length(); i++) {
                JSONObject picture = data.pictures.getJSONObject(i);
                found |= String.valueOf(picture.getInt("id")).equals(id) && picture.getString("user").equals(user);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static JSONObject finish(ShopData data, Map<String, String> query) throws Exception {
        JSONObject order = find(data, query);
        if (order == null || order.getInt("state") != 4) {
            return ShopServer.status(false, order == null ? "订单不存在" : "订单已确认收货");
        }
        if (!known(data, query.getOrDefault("PicIds", ""), data.userOf(query))) {
            return ShopServer.status(false, "图片不存在");
        }
        order.put("state", 6).put("message", query.getOrDefault("msg", "")).put("picIds", query.getOrDefault("PicIds", ""));
        return ShopServer.status(true, "已确认收货");
    }

    private static JSONObject comment(ShopData data, Map<String, String> query) throws Exception {
        JSONObject order = find(data, query);
        if (order == null) {
            return ShopServer.status(false, "订单不存在");
        }
        JSONObject line = order.getJSONArray("lines").getJSONObject(Integer.parseInt(query.getOrDefault("Line", "0")));
        if (line.has("comment")) {
            return ShopServer.status(false, "已经评价过了");
        }
        if (!known(data, query.getOrDefault("PicIDs", ""), data.userOf(query))) {
            return ShopServer.status(false, "图片不存在");
        }
        line.put("comment", query.getOrDefault("Content", "")).put("picIds", query.getOrDefault("PicIDs", ""));
        boolean all = true;
        for (int i = 0; i < order.getJSONArray("lines").length(); i++) {
            all &= order.getJSONArray("lines").getJSONObject(i).has("comment");
        }
        if (all) {
            order.put("state", 7);
        }
        return ShopServer.status(true, "评价成功");
    }

    private static JSONObject upload(ShopData data, Map<String, String> query) throws Exception {
        String user = data.userOf(query);
        if (user.equals("") || !query.containsKey("Body")) {
            return ShopServer.status(false, user.equals("") ? "请先登录" : "没有收到图片");
        }
        int id = data.pictures.length() + 1;
        data.pictures.put(new JSONObject().put("id", id).put("user", user).put("name", query.getOrDefault("FileName", ""))
                .put("size", query.get("Body").length()));
        return ShopServer.status(true, "").put("pics", new JSONArray().put(new JSONObject().put("id", id)));
    }
}
