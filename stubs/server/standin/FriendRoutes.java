// Stand-in for the shop's backend: the user's friend feed and conversations.
package standin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class FriendRoutes {
    /** The seed's user (AccountRoutes), who has friends and a conversation. */
    static final String USER = "1";

    private FriendRoutes() {
    }

    static void register(ShopServer server) {
        server.route("/weshop/user/WsFriendDynamicList.json", query -> {
            String login = server.data.userOf(query);
            if (login.equals("")) {
                return ShopServer.status(false, "请先登录");
            }
            return NearbyRoutes.page(server.data.friendDynamics.getOrDefault(login, new JSONArray()), query, "dynamics", false)
                    .put("pageInfo", server.data.pageInfo("好友动态"));
        });
        server.route("/weshop/user/WsMsgList.json", query -> {
            String login = server.data.userOf(query);
            if (login.equals("")) {
                return ShopServer.status(false, "请先登录");
            }
            return NearbyRoutes.page(server.data.messages.getOrDefault(login + "|" + query.get("ToUid"), new JSONArray()), query, "messages", true);
        });
        server.route("/weshop/user/WsMsgAdd.json", query -> {
            String login = server.data.userOf(query);
            if (login.equals("")) {
                return ShopServer.status(false, "请先登录");
            }
            if (query.getOrDefault("Msg", "").trim().equals("")) {
                return ShopServer.status(false, "消息不能为空");
            }
            JSONObject item = new JSONObject().put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                    .put("text", query.get("Msg"));
            server.data.messages.computeIfAbsent(login + "|" + query.get("ToUid"), key -> new JSONArray()).put(item);
            return ShopServer.status(true, "").put("item", item);
        });
    }

    /** 25 entries of the user's friends; the last, a type 4 entry, has no content. */
    static Map<String, JSONArray> seedDynamics() throws Exception {
        JSONArray feed = new JSONArray();
        for (int i = 1; i <= 24; i++) {
            JSONArray images = new JSONArray();
            if (i % 4 == 0) {
                images.put(ShopData.picture("photo" + i + ".png"));
            }
            feed.put(new JSONObject().put("type", 1).put("nickname", "好友" + i).put("avatarUrl", "")
                    .put("time", "2024-05-" + (10 + i % 10) + " 12:00").put("likeCount", i).put("commentCount", i % 3)
                    .put("detail", new JSONObject().put("content", "今天的第" + i + "条动态").put("images", images)));
        }
        feed.put(new JSONObject().put("type", 4).put("nickname", "好友25").put("avatarUrl", "").put("time", "2024-05-01 08:00")
                .put("detail", new JSONObject().put("images", new JSONArray())));
        Map<String, JSONArray> feeds = new HashMap<>();
        feeds.put(USER, feed);
        return feeds;
    }

    /** The user's conversation with user 7: 25 messages a minute apart, long ago. */
    static Map<String, JSONArray> seedMessages() throws Exception {
        JSONArray thread = new JSONArray();
        for (int i = 0; i < 25; i++) {
            thread.put(new JSONObject().put("time", String.format("2024-05-01 10:%02d:00", i)).put("text", "第" + (i + 1) + "条留言"));
        }
        Map<String, JSONArray> messages = new HashMap<>();
        messages.put(USER + "|7", thread);
        return messages;
    }
}
