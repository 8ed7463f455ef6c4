// Stand-in for the shop's backend, which is not available: a small HTTP server on 127.0.0.1 that
// keeps its data in memory from a seed and answers each endpoint the app calls from that data.
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopServer {
    private static ShopServer running;

    final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    /** One endpoint: the answer to a query. */
    public interface Route {
        JSONObject answer(Map<String, String> query) throws Exception;
    }

    /** The address of every call, as a server's access log keeps it. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    /** The shop's data: pages, action groups and what later calls add. */
    public ShopData data = new ShopData();

    private ShopServer(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::answer);
        route("/module/ModulePage.json", this::modulePage);
        route("/module/ActionGroup.json", this::actionGroup);
        GoodsRoutes.register(this);
        OrderRoutes.register(this);
        NearbyRoutes.register(this);
        FriendRoutes.register(this);
        AccountRoutes.register(this);
        AddressRoutes.register(this);
        BuyingRoutes.register(this);
        WebRoutes.register(this);
        PagesRoutes.register(this);
        server.start();
    }

    /** Starts the server on the port of the given root URL, or gives the running one with its data seeded anew. */
    public static synchronized ShopServer start(String baseUrl) throws Exception {
        if (running == null) {
            running = new ShopServer(URI.create(baseUrl).getPort());
        }
        ShopData.base = running.baseUrl();
        running.data = new ShopData();
        return running;
    }

    /** Answers the path with the route. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public Route routeOf(String path) {
        return routes.get(path);
    }

    /** The root URL the server answers on. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Stops answering, as when the server is down; start() brings it back with a fresh seed. */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        log.add(exchange.getRequestURI().toString());
        byte[] upload = exchange.getRequestBody().readAllBytes();
        boolean form = "application/x-www-form-urlencoded".equals(exchange.getRequestHeaders().getFirst("Content-Type"));
        String raw = Objects.toString(exchange.getRequestURI().getRawQuery(), "") + (form ? "&" + new String(upload, StandardCharsets.UTF_8) : "");
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        if (upload.length > 0 && !form) {
            query.put("Body", new String(upload, StandardCharsets.ISO_8859_1));
        }
        Route route = routes.get(exchange.getRequestURI().getPath());
        JSONObject body;
        int code = 200;
        try {
            if (route == null) {
                code = 404;
                body = status(false, "no such endpoint: " + exchange.getRequestURI().getPath());
            } else {
                synchronized (this) {
                    body = route.answer(query);
                }
            }
        } catch (Exception e) {
            code = 500;
            body = new JSONObject();
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An answer carrying only its StatusInfo. */
    public static JSONObject status(boolean success, String message) throws Exception {
        JSONObject info = new JSONObject();
        info.put("success", success);
        info.put("message", message);
        info.put("actions", new JSONArray());
        JSONObject answer = new JSONObject();
        answer.put("StatusInfo", info);
        return answer;
    }

    private JSONObject modulePage(Map<String, String> query) throws Exception {
        String id = query.getOrDefault("SourceID", "");
        JSONObject page = data.pages.get(id.equals("") ? "home" : id);
        if (page == null) {
            JSONObject answer = status(false, "页面不存在：" + id);
            answer.getJSONObject("StatusInfo").getJSONArray("actions").put(data.pageAction("home", "首页"));
            return answer;
        }
        JSONObject answer = new JSONObject(page.toString());
        answer.put("StatusInfo", status(true, "").getJSONObject("StatusInfo"));
        return answer;
    }

    private JSONObject actionGroup(Map<String, String> query) throws Exception {
        JSONArray group = data.actionGroups.get(query.getOrDefault("GroupID", ""));
        if (group == null) {
            return status(false, "没有这组操作：" + query.get("GroupID"));
        }
        JSONObject answer = status(true, "");
        answer.getJSONObject("StatusInfo").put("actions", group);
        return answer;
    }
}
