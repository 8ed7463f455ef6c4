// Stand-in for the shop's backend, part for the HTML mode pages, the picture viewer, the new-message
// check and the shake page; also serves the files these pages show (HTML pages and pictures).
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

final class WebRoutes {
    static void seed(ShopData data) throws Exception {
        data.htmlModes.put("guide", new JSONObject().put("url", "/files/guide.html").put("showControls", true)
                .put("active", true).put("mode", 0).put("iconUrl", "/files/hint.png")
                .put("actions", new JSONArray().put(data.pageAction("news", "店铺新闻"))));
        data.files.put("guide.html", "<html><body><h1>使用指南</h1><p><img src=\"/files/step1.png\"/></p></body></html>");
        data.images.put("pic1", new JSONObject().put("title", "新品图").put("url", "/files/pic1.png"));
        data.newMessages.put(new JSONObject().put("id", 1).put("content", "新品上架了，快来看看").put("zhuiType", 10).put("zhuiId", 0));
        data.shakePrizes.put("lucky", new JSONArray().put("5元优惠券").put("谢谢参与"));
    }

    static void register(ShopServer server) {
        server.route("/html/HtmlMode.json", query -> {
            JSONObject mode = server.data.htmlModes.get(query.getOrDefault("SourceID", ""));
            if (mode == null) {
                return ShopServer.status(false, "页面不存在：" + query.get("SourceID"));
            }
            JSONObject answer = ShopServer.status(true, "");
            answer.getJSONObject("StatusInfo").put("actions", mode.getJSONArray("actions"));
            return answer.put("url", server.baseUrl() + mode.getString("url")).put("showControls", mode.getBoolean("showControls"))
                    .put("active", mode.getBoolean("active")).put("mode", mode.getInt("mode"))
                    .put("iconUrl", mode.getString("iconUrl").isEmpty() ? "" : server.baseUrl() + mode.getString("iconUrl"));
        });
        server.route("/imageview/ImageView.json", query -> {
            JSONObject image = server.data.images.get(query.getOrDefault("SourceID", ""));
            if (image == null) {
                return ShopServer.status(false, "图片不存在：" + query.get("SourceID"));
            }
            return ShopServer.status(true, "").put("html", "<html><body><h3>" + image.getString("title") + "</h3><img src=\""
                    + image.getString("url") + "\"/></body></html>");
        });
        server.route("/message/CheckNew.json", query -> {
            long lastId = Long.parseLong(query.getOrDefault("LastID", "0"));
            JSONObject answer = ShopServer.status(true, "").put("newLastId", lastId).put("newContent", "");
            for (int i = 0; i < server.data.newMessages.length(); i++) {
                JSONObject message = server.data.newMessages.getJSONObject(i);
                if (message.getLong("id") > lastId) {
                    return answer.put("scid", ShopData.SHOP_ID).put("softId", Integer.parseInt(query.getOrDefault("AppID", "0")))
                            .put("newLastId", message.getLong("id")).put("newContent", message.getString("content"))
                            .put("zhuiType", message.getInt("zhuiType")).put("zhuiId", message.getInt("zhuiId"));
                }
            }
            return answer;
        });
        server.route("/shake/Shake.json", query -> {
            String id = query.getOrDefault("SourceID", "");
            JSONArray prizes = server.data.shakePrizes.get(id);
            String draw = server.data.userOf(query) + "/" + id;
            int drawn = server.data.shakeDraws.getOrDefault(draw, 0);
            if (prizes == null || drawn >= prizes.length()) {
                return ShopServer.status(false, "今天的机会用完了");
            }
            server.data.shakeDraws.put(draw, drawn + 1);
            return ShopServer.status(true, "摇到了：" + prizes.getString(drawn));
        });
        server.server.createContext("/files/", exchange -> file(server, exchange));
    }

    /** An HTML page of the data, or a picture of the asked size (w, h) for any .png name. */
    private static void file(ShopServer server, HttpExchange exchange) throws java.io.IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        String html = server.data.files.get(name);
        byte[] bytes = html == null ? new byte[0] : html.getBytes(StandardCharsets.UTF_8);
        int code = html == null && !name.endsWith(".png") ? 404 : 200;
        if (name.endsWith(".png")) {
            String query = exchange.getRequestURI().getQuery();
            Map<String, String> size = new java.util.HashMap<>();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                size.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            BufferedImage image = new BufferedImage(Integer.parseInt(size.getOrDefault("w", "200")), Integer.parseInt(size.getOrDefault("h", "100")), BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics graphics = image.getGraphics();
            graphics.setColor(new Color(name.hashCode() & 0xffffff));
            graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            bytes = out.toByteArray();
        }
        send(exchange, code, name.endsWith(".png") ? "image/png" : "text/html; charset=utf-8", bytes);
    }

    /** Answers the exchange with the code and the bytes of the type. */
    static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws java.io.IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }
}
