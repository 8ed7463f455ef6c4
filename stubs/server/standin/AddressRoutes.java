// Stand-in for the shop's backend: each user's receiver addresses and the regions to pick them from.
package standin;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class AddressRoutes {
    private AddressRoutes() {
    }

    static void register(ShopServer server) {
        server.route("/weshop/user/WsReceiverList.json", query -> list(server.data, query));
        server.route("/weshop/user/WsReceiverAdd.json", query -> save(server.data, query, null));
        server.route("/weshop/user/WsReceiverEdit.json", query -> {
            JSONObject old = find(receivers(server.data, query), Integer.parseInt(query.getOrDefault("ID", "0")));
            return old == null ? ShopServer.status(false, "收货地址不存在") : save(server.data, query, old);
        });
        server.route("/weshop/WsCityList.json", query -> {
            JSONArray cities = server.data.regions.get(Integer.parseInt(query.getOrDefault("ParentID", "0")));
            if (cities == null) {
                return ShopServer.status(false, "地区不存在：" + query.get("ParentID"));
            }
            return ShopServer.status(true, "").put("cities", cities).put("hasCities", cities.length() > 0);
        });
    }

    /** Regions of two provinces, and one address of the seed's user (AccountRoutes). */
    static void seed(ShopData data) throws Exception {
        data.regions.put(1, regions(440000, "广东省", 110000, "北京市"));
        data.regions.put(440000, regions(440100, "广州市", 440300, "深圳市"));
        data.regions.put(440100, regions(440106, "天河区", 440104, "越秀区"));
        data.regions.put(440300, regions(440305, "南山区"));
        data.regions.put(110000, regions(110100, "北京市"));
        data.regions.put(110100, regions(110105, "朝阳区"));
        data.receivers.put("1", new JSONArray().put(new JSONObject().put("id", 1).put("provinceId", 440000).put("cityId", 440100)
                .put("districtId", 440106).put("address", "天河路1号").put("receiverName", "张三").put("mobileNumber", "13800000000")
                .put("postCode", "510000").put("fullAddress", "广东省 广州市 天河区 天河路1号").put("isDefault", true)));
    }

    private static JSONArray regions(Object... idsAndNames) throws Exception {
        JSONArray list = new JSONArray();
        for (int i = 0; i < idsAndNames.length; i += 2) {
            list.put(new JSONObject().put("id", idsAndNames[i]).put("name", idsAndNames[i + 1]));
        }
        return list;
    }

    /** The addresses of the user of the query's login string. */
    private static JSONArray receivers(ShopData data, Map<String, String> query) {
        return data.receivers.computeIfAbsent(data.userOf(query), user -> new JSONArray());
    }

    private static JSONObject list(ShopData data, Map<String, String> query) throws Exception {
        JSONArray items = receivers(data, query);
        return ShopServer.status(true, "").put("items", items).put("hasData", items.length() > 0);
    }

    /** Adds the address of the query, or changes the old one; the region must be one chain of province, city and district. */
    private static JSONObject save(ShopData data, Map<String, String> query, JSONObject old) throws Exception {
        int province = Integer.parseInt(query.getOrDefault("Province", "0"));
        int city = Integer.parseInt(query.getOrDefault("City", "0"));
        int district = Integer.parseInt(query.getOrDefault("District", "0"));
        JSONObject provinceRegion = find(data.regions.get(1), province);
        JSONObject cityRegion = find(data.regions.get(province), city);
        JSONObject districtRegion = find(data.regions.get(city), district);
        if (provinceRegion == null || cityRegion == null || districtRegion == null) {
            return ShopServer.status(false, "所在地区不正确");
        }
        if (!query.getOrDefault("mobileNumber", "").matches("1[0-9]{10}")) {
            return ShopServer.status(false, "手机号码格式不正确");
        }
        JSONArray receivers = receivers(data, query);
        boolean isDefault = Boolean.parseBoolean(query.get("IsDefault"));
        for (int i = 0; isDefault && i < receivers.length(); i++) {
            receivers.getJSONObject(i).put("isDefault", false);
        }
        JSONObject receiver = old;
        if (receiver == null) {
            receiver = new JSONObject().put("id", data.nextReceiverId++);
            receivers.put(receiver);
        }
        String address = query.getOrDefault("address", "");
        receiver.put("provinceId", province).put("cityId", city).put("districtId", district)
                .put("address", address).put("receiverName", query.getOrDefault("receiverName", ""))
                .put("mobileNumber", query.get("mobileNumber")).put("postCode", query.getOrDefault("postCode", ""))
                .put("fullAddress", provinceRegion.getString("name") + " " + cityRegion.getString("name") + " " + districtRegion.getString("name") + " " + address)
                .put("isDefault", isDefault);
        return ShopServer.status(true, "").put("id", receiver.getInt("id"));
    }

    static JSONObject find(JSONArray items, int id) throws Exception {
        for (int i = 0; items != null && i < items.length(); i++) {
            if (items.getJSONObject(i).getInt("id") == id) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }
}
