// Stand-in for the shop's buying endpoints: carts, order confirmation and submission, payment
// orders and the user's coupons, answered from each user's data in ShopData.buyers and the orders that OrderRoutes keeps.
package standin;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class BuyingRoutes {
    static final int ORDER_CONFIRM = 6002;
    static final int ORDER_SUBMIT = 6003;
    static final int WESHOP_PAY = 6004;
    static final int USE_COUPON = 6007;

    private BuyingRoutes() {
    }

    static void register(ShopServer server) {
        server.route("/weshop/order/WsShopCartListSimple.json", query -> ok().put("count", count(user(server, query))));
        server.route("/weshop/order/WsShopCartList.json", query -> carts(user(server, query)));
        server.route("/weshop/order/WsOrderConfirm.json", query -> confirm(server.data, user(server, query), query));
        server.route("/weshop/order/WsOrderSubmit.json", query -> submit(server.data, user(server, query), query));
        server.route("/pay/PayGet.json", query -> payGet(server.data, query));
        server.route("/weshop/coupon/wsusercouponlist.json", query -> couponList(user(server, query), query));
        server.route("/weshop/coupon/WsDrawCoupon.json", query -> draw(server.data, user(server, query), query.getOrDefault("key", "")));
        server.route("/weshop/coupon/WsAcceptCoupon.json", query -> decide(user(server, query), query, true));
        server.route("/weshop/coupon/WsRejectCoupon.json", query -> decide(user(server, query), query, false));
    }

    /** A user's buying data, seeded on first use: a cart and coupons. */
    static JSONObject seed() throws Exception {
        JSONArray rows = new JSONArray()
                .put(new JSONObject("{groupId:1,title:'满100减5',originalPrice:100,amount:'2件',state:'可用',hasPromotion:true,tipFlag:1,tipText:'已满足条件',discountFlag:1,discountText:'可减5元'}"))
                .put(new JSONObject("{id:11,groupId:1,name:'龙井茶',price:60,amount:'1'}"))
                .put(new JSONObject("{id:12,groupId:1,name:'青瓷茶杯',price:40,amount:'1'}"))
                .put(new JSONObject("{groupId:2,title:'其他商品',originalPrice:50,amount:'2件',state:'可用',hasPromotion:false,tipFlag:0,discountFlag:0}"))
                .put(new JSONObject("{id:21,groupId:2,name:'竹茶盘',price:25,amount:'2'}"));
        JSONObject cart = new JSONObject().put("id", 1).put("name", "微商城旗舰店").put("rows", rows)
                .put("options", new JSONObject("{'1':[{name:'bag',title:'赠品：购物袋'},{name:'key',title:'赠品：钥匙扣'}]}"))
                .put("coupons", new JSONObject("{'1':[{id:31,type:1,title:'满100减5',threshold:{value:'100'},discount:{value:'5'},selected:true},"
                        + "{id:32,type:0,title:'赠品'},{id:33,type:3,title:'9折',discount:{value:'9'}}]}"))
                .put("submitAction", new JSONObject().put("actionType", ORDER_CONFIRM).put("title", "确认订单").put("actionParam", "CartID=1"));
        JSONArray coupons = new JSONArray();
        for (int i = 1; i <= 21; i++) {
            coupons.put(coupon(100 + i, i, i + "元优惠券", i, "accepted"));
        }
        coupons.getJSONObject(0).put("action", new JSONObject().put("actionType", ShopData.MODULE_PAGE).put("sourceId", "weekly").put("title", "本周活动"));
        coupons.put(coupon(122, 22, "已用的8元券", 8, "used"));
        return new JSONObject().put("carts", new JSONArray().put(cart)).put("coupons", coupons).put("nextId", 1000);
    }

    static JSONObject coupon(int id, int logId, String title, int value, String state) throws Exception {
        return new JSONObject().put("id", id).put("logId", logId).put("title", title).put("type", 1).put("state", state)
                .put("discount", new JSONObject().put("value", String.valueOf(value))).put("threshold", new JSONObject().put("value", "0"));
    }

    private static JSONObject user(ShopServer server, Map<String, String> query) throws Exception {
        String login = server.data.userOf(query);
        if (!server.data.buyers.containsKey(login)) {
            server.data.buyers.put(login, seed());
        }
        return server.data.buyers.get(login);
    }

    private static JSONObject ok() throws Exception {
        return ShopServer.status(true, "");
    }

    private static int count(JSONObject user) {
        int count = 0;
        for (JSONObject row : rows(user.optJSONArray("carts"))) {
            count += row.has("name") ? Integer.parseInt(row.optString("amount")) : 0;
        }
        return count;
    }

    /** The rows of all carts. */
    private static java.util.List<JSONObject> rows(JSONArray carts) {
        java.util.List<JSONObject> rows = new java.util.ArrayList<>();
        for (int i = 0; i < carts.length(); i++) {
            JSONObject cart = carts.optJSONObject(i);
            for (int j = 0; j < cart.optJSONArray("rows").length(); j++) {
                rows.add(cart.optJSONArray("rows").optJSONObject(j));
            }
        }
        return rows;
    }

    private static double sum(JSONObject cart) {
        double sum = 0;
        for (JSONObject row : rows(new JSONArray().put(cart))) {
            sum += row.has("name") ? row.optDouble("price") * Integer.parseInt(row.optString("amount")) : 0;
        }
        return sum;
    }

    private static JSONObject carts(JSONObject user) throws Exception {
        JSONArray carts = new JSONArray();
        for (int i = 0; i < user.optJSONArray("carts").length(); i++) {
            JSONObject cart = new JSONObject(user.optJSONArray("carts").optJSONObject(i).toString());
            int count = 0;
            for (JSONObject row : rows(new JSONArray().put(cart))) {
                count += row.has("name") ? Integer.parseInt(row.optString("amount")) : 0;
            }
            carts.put(cart.put("count", count).put("price", sum(user.optJSONArray("carts").optJSONObject(i))));
        }
        return ok().put("carts", carts);
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (int i = 0; list != null && i < list.length(); i++) {
            if (list.optJSONObject(i).optString(key).equals(value)) {
                return list.optJSONObject(i);
            }
        }
        return null;
    }

    /** The cart of CartID, or the goods of GoodsID in the sku SkuID as a cart of one row. */
    private static JSONObject cartOf(ShopData data, JSONObject user, Map<String, String> query) throws Exception {
        JSONObject goods = data.goodsData.getJSONObject("goods").optJSONObject(query.getOrDefault("GoodsID", ""));
        if (goods == null) {
            return find(user.optJSONArray("carts"), "id", query.getOrDefault("CartID", ""));
        }
        JSONObject info = goods.getJSONObject("goodsInfo");
        String name = info.getString("name");
        for (int i = 0; i < info.getJSONArray("skuIds").length(); i++) {
            name += info.getJSONArray("skuIds").getString(i).equals(query.get("SkuID")) ? " " + info.getJSONArray("skuNames").getString(i) : "";
        }
        return new JSONObject().put("name", name).put("coupons", new JSONObject())
                .put("rows", new JSONArray().put(new JSONObject().put("name", name).put("price", info.getDouble("price")).put("amount", "1")));
    }

    /** Prices the cart (or goods) with the given quantities, promotion, coupon and quantity (or buy count), keeping the cart's quantities. */
    private static JSONObject confirm(ShopData data, JSONObject user, Map<String, String> query) throws Exception {
        JSONObject cart = cartOf(data, user, query);
        if (cart == null) {
            return ShopServer.status(false, "购物车不存在");
        }
        for (String pair : query.getOrDefault("Amounts", "").split(",")) {
            JSONObject row = pair.indexOf(':') > 0 ? find(cart.optJSONArray("rows"), "id", pair.split(":")[0]) : null;
            if (row != null && pair.split(":").length > 1) {
                row.put("amount", pair.split(":")[1]);
            }
        }
        int quantity = Integer.parseInt(query.getOrDefault("Quantity", query.getOrDefault("BuyCount", "1")));
        double total = sum(cart) * quantity;
        JSONObject answer = ok().put("title", cart.optString("name")).put("total", total).put("quantity", quantity);
        JSONArray promotions = new JSONArray();
        String promotionAmount = "";
        for (java.util.Iterator<String> groups = cart.optJSONObject("coupons").keys(); groups.hasNext(); ) {
            JSONObject promotion = find(cart.optJSONObject("coupons").optJSONArray(groups.next()), "id", query.getOrDefault("PromotionID", ""));
            if (promotion != null) {
                promotions.put(promotion);
                double value = promotion.has("discount") ? Double.parseDouble(promotion.getJSONObject("discount").getString("value")) : 0;
                if (promotion.optInt("type") == 1 && total >= Double.parseDouble(promotion.getJSONObject("threshold").getString("value"))) {
                    promotionAmount = String.valueOf(value);
                } else if (promotion.optInt("type") == 3) {
                    promotionAmount = String.format("%.2f", total * (10 - value) / 10);
                }
            }
        }
        answer.put("promotions", promotions).put("promotion", new JSONObject().put("detail", new JSONObject().put("amount", promotionAmount)));
        JSONArray usable = new JSONArray();
        for (int i = 0; i < user.optJSONArray("coupons").length(); i++) {
            if (user.optJSONArray("coupons").optJSONObject(i).optString("state").equals("accepted")) {
                usable.put(user.optJSONArray("coupons").optJSONObject(i));
            }
        }
        JSONObject coupons = new JSONObject().put("count", usable.length())
                .put("action", new JSONObject().put("actionType", 3001).put("title", "使用优惠券").put("actionParam", "usecoupon"));
        JSONObject chosen = find(usable, "id", query.getOrDefault("CouponID", ""));
        if (chosen != null) {
            coupons.put("selected", new JSONObject().put("amount", chosen.getJSONObject("discount").getString("value")).put("title", chosen.getString("title")));
        }
        String param = "CartID=" + query.getOrDefault("CartID", "") + "&GoodsID=" + query.getOrDefault("GoodsID", "") + "&SkuID=" + query.getOrDefault("SkuID", "")
                + "&PromotionID=" + query.getOrDefault("PromotionID", "") + "&Amounts=" + query.getOrDefault("Amounts", "")
                + "&CouponID=" + query.getOrDefault("CouponID", "") + "&Quantity=" + quantity;
        return answer.put("coupons", coupons).put("submitAction", new JSONObject().put("actionType", ORDER_SUBMIT).put("title", "提交订单").put("actionParam", param));
    }

    /** Makes the unpaid order of a confirmed cart or goods, among the user's orders (OrderRoutes): the cart goes, the coupon is used. */
    private static JSONObject submit(ShopData data, JSONObject user, Map<String, String> query) throws Exception {
        JSONObject confirmed = confirm(data, user, query);
        if (!confirmed.getJSONObject("StatusInfo").getBoolean("success")) {
            return confirmed;
        }
        double amount = confirmed.getDouble("total");
        JSONObject coupon = find(user.optJSONArray("coupons"), "id", query.getOrDefault("CouponID", ""));
        if (coupon != null && coupon.optString("state").equals("accepted")) {
            amount -= Double.parseDouble(coupon.getJSONObject("discount").getString("value"));
            coupon.put("state", "used");
        }
        String promotion = confirmed.getJSONObject("promotion").getJSONObject("detail").getString("amount");
        amount -= promotion.equals("") ? 0 : Double.parseDouble(promotion);
        int tid = user.getInt("nextId");
        user.put("nextId", tid + 1);
        JSONObject order = OrderRoutes.submitted(data, data.userOf(query), tid, (int) Math.round((confirmed.getDouble("total") - amount) * 100));
        for (JSONObject row : rows(new JSONArray().put(cartOf(data, user, query)))) {
            if (row.has("name")) {
                order.getJSONArray("lines").put(OrderRoutes.line(data, row.getString("name"), "", (int) Math.round(row.getDouble("price") * 100),
                        Integer.parseInt(row.getString("amount")) * confirmed.getInt("quantity"), "", "order" + tid + "-" + row.optString("id")));
            }
        }
        JSONArray carts = user.getJSONArray("carts");
        for (int i = carts.length() - 1; i >= 0; i--) {
            if (carts.getJSONObject(i).optString("id").equals(query.get("CartID"))) {
                carts.remove(i);
            }
        }
        return ok().put("tid", tid).put("amount", String.format("%.2f", amount))
                .put("payAction", new JSONObject().put("actionType", WESHOP_PAY).put("title", "支付").put("actionParam", "TID=" + tid).put("payTypeList", payTypes()));
    }

    /** The ways to pay an order. */
    static JSONArray payTypes() throws Exception {
        return new JSONArray().put(new JSONObject().put("actionType", 1).put("title", "支付宝")).put(new JSONObject().put("actionType", 2).put("title", "银联支付"));
    }

    /** The order text and signature that the payment service takes. */
    private static JSONObject payGet(ShopData data, Map<String, String> query) throws Exception {
        String tid = query.getOrDefault("TID", "0").equals("0") ? query.getOrDefault("ActionID", "") : query.get("TID");
        JSONObject order = OrderRoutes.find(data, data.userOf(query), tid);
        if (order == null) {
            return ShopServer.status(false, "订单不存在：" + tid);
        }
        String info = "out_trade_no=\"" + tid + "\"&total_fee=\"" + OrderRoutes.money(OrderRoutes.total(order)) + "\"&pay_type=\"" + query.get("PayType") + "\"";
        return ok().put("orderInfo", info).put("signInfo", Integer.toHexString(info.hashCode()));
    }

    private static JSONArray withState(JSONObject user, String state) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < user.optJSONArray("coupons").length(); i++) {
            if (user.optJSONArray("coupons").optJSONObject(i).optString("state").equals(state)) {
                list.put(user.optJSONArray("coupons").optJSONObject(i));
            }
        }
        return list;
    }

    /** The accepted coupons as the goods list "usecoupon", each row handing its coupon back. */
    static JSONObject usable(ShopServer server, Map<String, String> query) throws Exception {
        JSONArray accepted = withState(user(server, query), "accepted");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < accepted.length(); i++) {
            JSONObject coupon = accepted.getJSONObject(i);
            rows.put(new JSONObject().put("title", coupon.getString("title")).put("imageUrls", new JSONArray().put(""))
                    .put("detail", "减" + coupon.getJSONObject("discount").getString("value") + "元")
                    .put("action", new JSONObject().put("actionType", USE_COUPON).put("actionId", coupon.getInt("id")).put("title", coupon.getString("title"))));
        }
        return new JSONObject().put("lists", new JSONObject().put("usecoupon", rows));
    }

    /** A page of the accepted coupons with the drawn ones on page 1, or with ft=-2 the used ones. */
    private static JSONObject couponList(JSONObject user, Map<String, String> query) throws Exception {
        if (query.getOrDefault("ft", "").equals("-2")) {
            return ok().put("coupons", withState(user, "used"));
        }
        JSONArray accepted = withState(user, "accepted");
        int page = Integer.parseInt(query.getOrDefault("CurrentPage", "1"));
        int size = Integer.parseInt(query.getOrDefault("PageSize", "20"));
        JSONArray coupons = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(accepted.length(), page * size); i++) {
            coupons.put(accepted.get(i));
        }
        int pageCount = Math.max(1, (accepted.length() + size - 1) / size);
        return ok().put("coupons", coupons).put("otherCoupons", page == 1 ? withState(user, "drawn") : new JSONArray())
                .put("pageInfo", new JSONObject().put("currentPage", page).put("pageCount", pageCount));
    }

    /** A code draws its coupon, to be accepted or rejected. */
    private static JSONObject draw(ShopData data, JSONObject user, String key) throws Exception {
        JSONObject template = data.couponCodes.get(key);
        if (template == null) {
            return ShopServer.status(false, "优惠码无效：" + key);
        }
        int id = user.getInt("nextId");
        user.put("nextId", id + 1);
        JSONObject coupon = coupon(id, id, template.getString("title"), template.getInt("value"), "drawn");
        user.getJSONArray("coupons").put(coupon);
        return ok().put("data", coupon);
    }

    private static JSONObject decide(JSONObject user, Map<String, String> query, boolean accept) throws Exception {
        JSONArray coupons = user.getJSONArray("coupons");
        for (int i = 0; i < coupons.length(); i++) {
            if (coupons.getJSONObject(i).optString("logId").equals(query.get("logId")) && coupons.getJSONObject(i).optString("state").equals("drawn")) {
                if (accept) {
                    coupons.getJSONObject(i).put("state", "accepted");
                } else {
                    coupons.remove(i);
                }
                return ok();
            }
        }
        return ShopServer.status(false, "没有待领取的优惠券：" + query.get("logId"));
    }
}
