// Stand-in for the shop's backend: nearby shops, their categories, a shop's details and its web page.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class NearbyRoutes {
    private NearbyRoutes() {
    }

    static void register(ShopServer server) {
        server.route("/weshop/shoploc/WsShopLocCategory.json", query -> ShopServer.status(true, "").put("categories", server.data.shopCategories));
        server.route("/weshop/shoploc/WsShopLocList.json", query -> {
            int category = Integer.parseInt(query.getOrDefault("CategoryID", "0"));
            String keyword = query.getOrDefault("Keyword", "");
            if (category != 0 && AddressRoutes.find(server.data.shopCategories, category) == null) {
                return ShopServer.status(false, "分类不存在");
            }
            JSONArray found = new JSONArray();
            for (int i = 0; i < server.data.aroundShops.length(); i++) {
                JSONObject shop = server.data.aroundShops.getJSONObject(i);
                if ((category == 0 || shop.getInt("categoryId") == category)
                        && (shop.getString("name").contains(keyword) || shop.getString("description").contains(keyword))) {
                    found.put(shop);
                }
            }
            JSONObject answer = page(found, query, "shops", false);
            answer.put("pageInfo", server.data.pageInfo("周边商家"));
            return answer;
        });
        server.route("/weshop/shoploc/wslocdetails.json", query -> {
            for (int i = 0; i < server.data.aroundShops.length(); i++) {
                JSONObject shop = server.data.aroundShops.getJSONObject(i);
                if (String.valueOf(shop.getInt("id")).equals(query.get("locId"))) {
                    JSONObject detail = new JSONObject(shop.toString());
                    detail.put("detailUrl", shop.getString("detailUrl").equals("") ? "" : server.baseUrl() + shop.getString("detailUrl"));
                    return ShopServer.status(true, "").put("shop", detail);
                }
            }
            return ShopServer.status(false, "商家不存在");
        });
        server.server.createContext("/shop/", exchange -> {
            String html = null;
            for (int i = 0; i < server.data.aroundShops.length(); i++) {
                JSONObject shop = server.data.aroundShops.optJSONObject(i);
                if (exchange.getRequestURI().getPath().equals(shop.optString("detailUrl"))) {
                    html = "<html><body><h1>" + shop.optString("name") + "</h1><p>" + shop.optString("summary") + "</p><p>"
                            + shop.optString("description") + "</p><p>" + shop.optString("note") + "</p></body></html>";
                }
            }
            WebRoutes.send(exchange, html == null ? 404 : 200, "text/html; charset=utf-8", (html == null ? "" : html).getBytes(StandardCharsets.UTF_8));
        });
    }

    /**
     * The page that PageIndex and PageSize ask for, under the key, with its paging. From the end,
     * page 1 holds the last items, each page still in list order.
     */
    static JSONObject page(JSONArray all, Map<String, String> query, String key, boolean fromEnd) throws Exception {
        int index = Integer.parseInt(query.getOrDefault("PageIndex", "1"));
        int size = Integer.parseInt(query.getOrDefault("PageSize", "20"));
        int count = Math.max(1, (all.length() + size - 1) / size);
        int from = fromEnd ? Math.max(0, all.length() - index * size) : (index - 1) * size;
        int to = fromEnd ? all.length() - (index - 1) * size : Math.min(all.length(), index * size);
        JSONArray items = new JSONArray();
        for (int i = from; i < to; i++) {
            items.put(all.get(i));
        }
        return ShopServer.status(true, "").put(key, items)
                .put("paging", new JSONObject().put("pageIndex", index).put("pageCount", count));
    }

    static JSONArray seedCategories() throws Exception {
        JSONArray categories = new JSONArray();
        String[] names = {"全部", "美食", "购物", "休闲"};
        for (int i = 0; i < names.length; i++) {
            categories.put(new JSONObject().put("id", i).put("name", names[i]));
        }
        return categories;
    }

    /** Twelve shops, three of each category; even ones give a discount. */
    static JSONArray seedShops() throws Exception {
        String[] kinds = {"面馆", "超市", "茶馆"};
        JSONArray shops = new JSONArray();
        for (int i = 0; i < 12; i++) {
            shops.put(new JSONObject().put("id", 101 + i).put("categoryId", i % 3 + 1)
                    .put("name", "街角" + kinds[i % 3] + (i / 3 + 1) + "号店").put("imageUrl", "")
                    .put("logoUrl", "").put("openHours", i == 1 ? "" : "09:00-21:00")
                    .put("description", "离你" + (100 * (i + 1)) + "米").put("discountType", i % 2 == 0 ? 1 : 0)
                    .put("summary", "老字号" + kinds[i % 3]).put("subtitle", "欢迎光临")
                    .put("phone", i == 1 ? "" : "0571-8800" + (1000 + i)).put("note", "节假日照常营业")
                    .put("detailUrl", "/shop/" + (101 + i) + ".html"));
        }
        return shops;
    }
}
