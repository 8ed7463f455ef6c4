/*
 * Parses an order's detail from UTF-8 JSON into its status, one OrderItem per row, the amount and
 * order info, and its actions. The nested AmountInfo and OrderInfo keep empty strings when their
 * JSON object is missing, so callers can read their fields without null checks.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One order: its rows (products, then a summary row without product), amounts, number and time,
 * and the actions the order offers.
 */
public final class OrderDetailResult implements Serializable {
    public ApiResult2 status;
    public ArrayList items = new ArrayList();
    public AmountInfo amountInfo;
    public OrderInfo orderInfo;
    public ArrayList actions;

    public OrderDetailResult(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            // getJSONObject throws on an element that is not an object, which fails the whole
            // parse.
            items.add(new OrderItem(array.getJSONObject(i)));
        }
        amountInfo = new AmountInfo(json.optJSONObject("amountInfo"));
        orderInfo = new OrderInfo(json.optJSONObject("orderInfo"));
        actions = ActionItem.listOf(json, "actions");
    }

    /**
     * Amounts stay strings exactly as the server sends them, and nothing here parses or sums them.
     */
    public static final class AmountInfo implements Serializable {
        public String totalPrice = "";
        public String discount = "";
        public String freight = "";

        /**
         * A null object, as from a missing "amountInfo", leaves every field empty.
         */
        AmountInfo(JSONObject json) {
            if (json != null) {
                totalPrice = json.optString("totalPrice");
                discount = json.optString("discount");
                freight = json.optString("freight");
            }
        }
    }

    public static final class OrderInfo implements Serializable {
        public String orderNo = "";
        public String orderTime = "";

        /**
         * The same rule applies here: a missing "orderInfo" leaves both fields empty.
         */
        OrderInfo(JSONObject json) {
            if (json != null) {
                orderNo = json.optString("orderNo");
                orderTime = json.optString("orderTime");
            }
        }
    }
}
