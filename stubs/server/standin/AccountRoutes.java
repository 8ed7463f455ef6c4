// Stand-in for the shop's backend: the accounts, login strings, phone codes, follows and home pages.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

final class AccountRoutes {
    private static int logins;

    static void register(ShopServer server) {
        server.route("/passport/UserLogin.json", query -> login(server.data, query));
        server.route("/passport/UserPswEdit.json", query -> changePassword(server.data, query));
        server.route("/passport/UserNameEdit.json", query -> changeName(server.data, query));
        server.route("/weshop/login/WsUserLoginSendPhoneCode.json", query -> sendCode(server.data, query));
        server.route("/weshop/login/WsUserLoginByPhone.json", query -> loginByPhone(server.data, query));
        server.route("/weshop/login/WsUserLogout.json", query -> logout(server.data, query));
        server.route("/utility/Update.json", query -> update(server.data));
        server.route("/weshop/order/wsordernumber.json", query -> orderCounts(server.data, query));
        server.route("/weshop/user/UserInfo.json", query -> userInfo(server.data, query));
        server.route("/weshop/home/HomePage.json", query -> homePage(server.data, query));
        server.route("/weshop/home/Follow.json", query -> follow(server.data, query));
        server.route("/weshop/home/UserDetail.json", query -> detail(server.data, query));
    }

    /** The users: name, password, phone, avatar, level, detail text, goods and posts; user 4 owns the shop of GoodsRoutes. */
    static Map<String, JSONObject> seedUsers() {
        Map<String, JSONObject> users = new HashMap<>();
        try {
            users.put("1", user("1", "shopper", "123456", "13800000001", ShopData.picture("u1.png"), "爱逛街").put("level", 1));
            JSONArray goods = new JSONArray();
            for (String title : new String[]{"连衣裙", "凉鞋", "草帽"}) {
                goods.put(product(title));
            }
            JSONArray posts = new JSONArray()
                    .put(new JSONObject().put("title", "夏日穿搭").put("pictures", new JSONArray().put(product("穿搭一")).put(product("穿搭二"))))
                    .put(new JSONObject().put("title", "海边").put("pictures", new JSONArray().put(product("海边一"))));
            users.put("2", user("2", "小美", "abc", "13800000002", ShopData.picture("u2.png"), "分享好物").put("level", 2).put("goods", goods).put("posts", posts));
            users.put("3", user("3", "阿明", "abc", "13800000003", null, "路过"));
            users.put("4", user("4", "店主老李", "abc", "13800000004", ShopData.picture("u4.png"), "李记茶庄店主"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return users;
    }

    /** Who follows whom, as "follower>followed". */
    static Set<String> seedFollows() {
        return new HashSet<>(List.of("3>2", "2>1"));
    }

    private static JSONObject user(String id, String name, String password, String phone, String avatar, String detail) throws Exception {
        return new JSONObject().put("userId", id).put("userName", name).put("password", password).put("phone", phone)
                .putOpt("avatarUrl", avatar).put("detail", detail)
                .put("goods", new JSONArray()).put("posts", new JSONArray());
    }

    static JSONObject product(String title) throws Exception {
        return new JSONObject().put("title", title).put("imageUrl", ShopData.picture(title + ".png"))
                .put("action", ShopData.item(ShopData.MODULE_PAGE, title).put("sourceId", "news").put("mode", 1));
    }

    /** The user that the call's login string names, or null. */
    private static JSONObject viewer(ShopData data, Map<String, String> query) {
        return data.users.get(data.userOf(query));
    }

    private static JSONObject publicUser(JSONObject user) throws Exception {
        return new JSONObject().put("userId", user.getString("userId")).put("userName", user.getString("userName"))
                .putOpt("avatarUrl", user.optString("avatarUrl", null))
                .put("url", "/weshop/home/UserDetail.json?hpUid=" + user.getString("userId"));
    }

    private static String startSession(ShopData data, JSONObject user) {
        String loginString = "LS" + user.optString("userId") + "-" + ++logins;
        data.sessions.put(loginString, user.optString("userId"));
        return loginString;
    }

    private static JSONObject login(ShopData data, Map<String, String> query) throws Exception {
        for (JSONObject user : data.users.values()) {
            if (user.getString("userName").equals(query.get("u")) && user.getString("password").equals(query.get("p"))) {
                return ShopServer.status(true, "登录成功").put("loginString", startSession(data, user));
            }
        }
        return ShopServer.status(false, "用户名或密码错误");
    }

    private static JSONObject changePassword(ShopData data, Map<String, String> query) throws Exception {
        JSONObject user = viewer(data, query);
        if (user == null) {
            return ShopServer.status(false, "请先登录");
        }
        if (!user.getString("password").equals(query.get("OldPassWord"))) {
            return ShopServer.status(false, "原密码错误");
        }
        user.put("password", query.getOrDefault("NewPassWord", ""));
        return ShopServer.status(true, "密码修改成功");
    }

    private static JSONObject changeName(ShopData data, Map<String, String> query) throws Exception {
        JSONObject user = viewer(data, query);
        String name = query.getOrDefault("NewUserName", "");
        if (user == null) {
            return ShopServer.status(false, "请先登录");
        }
        if (!user.getString("password").equals(query.get("PassWord"))) {
            return ShopServer.status(false, "密码错误");
        }
        for (JSONObject other : data.users.values()) {
            if (name.equals("") || other.getString("userName").equals(name)) {
                return ShopServer.status(false, "用户名不可用");
            }
        }
        user.put("userName", name);
        return ShopServer.status(true, "用户名修改成功");
    }

    private static JSONObject byPhone(ShopData data, String phone) {
        for (JSONObject user : data.users.values()) {
            if (user.optString("phone").equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /** Makes the code that the SMS would carry; a test reads it from phoneCodes. */
    private static JSONObject sendCode(ShopData data, Map<String, String> query) throws Exception {
        String phone = query.getOrDefault("phone", "");
        if (byPhone(data, phone) == null) {
            return ShopServer.status(false, "该手机号未注册");
        }
        data.phoneCodes.put(phone, String.format("%06d", new Random().nextInt(1000000)));
        return ShopServer.status(true, "验证码已发送");
    }

    private static JSONObject loginByPhone(ShopData data, Map<String, String> query) throws Exception {
        String phone = query.getOrDefault("phone", "");
        String code = data.phoneCodes.get(phone);
        if (code == null || !code.equals(query.get("code"))) {
            return ShopServer.status(false, "验证码错误");
        }
        data.phoneCodes.remove(phone);
        JSONObject user = byPhone(data, phone);
        return ShopServer.status(true, "登录成功").put("user", publicUser(user).put("loginString", startSession(data, user)));
    }

    private static JSONObject logout(ShopData data, Map<String, String> query) throws Exception {
        if (data.sessions.remove(query.getOrDefault("LoginStr", "")) == null) {
            return ShopServer.status(false, "未登录");
        }
        return ShopServer.status(true, "已退出");
    }

    private static JSONObject update(ShopData data) throws Exception {
        if (data.latestVersion == null) {
            return ShopServer.status(false, "已是最新版本");
        }
        JSONObject answer = ShopServer.status(true, "");
        for (String key : new String[]{"version", "size", "downloadUrl"}) {
            answer.put(key, data.latestVersion.get(key));
        }
        return answer;
    }

    private static JSONObject orderCounts(ShopData data, Map<String, String> query) throws Exception {
        JSONObject user = viewer(data, query);
        if (user == null) {
            return ShopServer.status(false, "请先登录");
        }
        JSONObject answer = ShopServer.status(true, "");
        String[] keys = {"firstCount", "secondCount", "thirdCount", "fourthCount", "fifthCount"};
        // The badges' states (待付款 待发货 待收货 待评价 退款), numbered as OrderRoutes.STATES.
        int[] states = {3, 5, 4, 6, 8};
        for (int i = 0; i < keys.length; i++) {
            int count = 0;
            for (int j = 0; j < data.orders.length(); j++) {
                JSONObject order = data.orders.getJSONObject(j);
                count += order.getString("user").equals(user.getString("userId")) && order.getInt("state") == states[i] ? 1 : 0;
            }
            answer.put(keys[i], count);
        }
        return answer;
    }

    private static JSONObject userInfo(ShopData data, Map<String, String> query) throws Exception {
        JSONObject user = viewer(data, query);
        if (user == null) {
            return ShopServer.status(false, "请先登录");
        }
        return ShopServer.status(true, "").put("user", publicUser(user)).putOpt("featuredInfo", data.featured);
    }

    private static int count(ShopData data, String id, boolean fans) {
        int total = 0;
        for (String pair : data.follows) {
            total += pair.split(">")[fans ? 1 : 0].equals(id) ? 1 : 0;
        }
        return total;
    }

    /** A page of a user's goods, or with kid 2, 3 or 4 of the posts, the follows or the fans. */
    private static JSONObject homePage(ShopData data, Map<String, String> query) throws Exception {
        JSONObject viewer = viewer(data, query);
        String id = query.getOrDefault("hpUid", viewer == null ? "" : viewer.getString("userId"));
        JSONObject user = data.users.get(id);
        if (user == null) {
            return ShopServer.status(false, "用户不存在");
        }
        String kid = query.getOrDefault("kid", "");
        List<Object> all = new ArrayList<>();
        JSONArray source = kid.equals("") ? user.getJSONArray("goods") : kid.equals("2") ? user.getJSONArray("posts") : new JSONArray();
        for (int i = 0; i < source.length(); i++) {
            JSONObject entry = source.getJSONObject(i);
            all.add(kid.equals("2") ? new JSONObject().put("title", entry.get("title")).put("photos", new JSONObject().put("pictures", entry.get("pictures"))) : entry);
        }
        for (String pair : kid.equals("3") || kid.equals("4") ? data.follows : new HashSet<String>()) {
            String[] ids = pair.split(">");
            if (ids[kid.equals("3") ? 0 : 1].equals(id)) {
                JSONObject other = data.users.get(ids[kid.equals("3") ? 1 : 0]);
                all.add(new JSONObject().put("title", other.getString("detail")).put("user", publicUser(other)));
            }
        }
        int page = Integer.parseInt(query.getOrDefault("Page", "1"));
        int size = Integer.parseInt(query.getOrDefault("PageSize", "20"));
        JSONArray shown = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            shown.put(all.get(i));
        }
        boolean followed = viewer != null && data.follows.contains(viewer.getString("userId") + ">" + id);
        return ShopServer.status(true, "").put(kid.equals("") ? "items" : "categories", shown)
                .put("summary", new JSONObject().put("followCount", count(data, id, false)).put("fansCount", count(data, id, true)))
                .put("extra", new JSONObject().put("session", publicUser(user)).put("updated", followed).put("count", count(data, id, true)))
                .put("pageCount", Math.max(1, (all.size() + size - 1) / size));
    }

    private static JSONObject follow(ShopData data, Map<String, String> query) throws Exception {
        JSONObject viewer = viewer(data, query);
        JSONObject user = data.users.get(query.getOrDefault("hpUid", ""));
        if (viewer == null || user == null || viewer == user) {
            return ShopServer.status(false, viewer == null ? "请先登录" : "不能关注");
        }
        if (!data.follows.add(viewer.getString("userId") + ">" + user.getString("userId"))) {
            return ShopServer.status(false, "已关注");
        }
        return ShopServer.status(true, "关注成功").put("data", new JSONObject().put("detail", user.getString("detail")));
    }

    private static JSONObject detail(ShopData data, Map<String, String> query) throws Exception {
        JSONObject user = data.users.get(query.getOrDefault("hpUid", ""));
        return user == null ? ShopServer.status(false, "用户不存在") : ShopServer.status(true, "").put("data", new JSONObject().put("detail", user.getString("detail")));
    }
}
