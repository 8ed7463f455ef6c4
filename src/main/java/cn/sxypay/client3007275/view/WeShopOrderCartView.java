/*
 * Parses one shop's cart JSON into cart rows, per-group lists of gift options and per-group coupon
 * lists, then shows the rows through a CartListAdapter above a settle button. The adapter is given
 * this view, and the public maps and the selected coupon id are what it and the dialogs share.
 * showCouponDialog and fillOptionLayout change selections and refresh the adapter. settle builds
 * the submit action from the cart's submitAction and appends the selected promotion id and an
 * id:amount list of the named rows.
 */
package cn.sxypay.client3007275.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CartItem;
import unnamed.CartListAdapter;
import unnamed.CartPromotionListAdapter;
import unnamed.CouponItem;
import unnamed.ShopCart;
import unnamed.ShopInfo;

/**
 * One shop's cart: its goods grouped by promotion, where the user picks the promotion and the gift
 * of each group and the quantities, then goes on to confirm the order.
 */
public class WeShopOrderCartView extends LinearLayout {
    /**
     * Keys are group ids parsed from the JSON object keys with Integer.valueOf.
     */
    public Map<Integer, ArrayList<ShopInfo>> optionMap = new HashMap<>();
    public Map<Integer, ArrayList<CouponItem>> couponMap = new HashMap<>();
    public CartListAdapter adapter;
    private BaseActivity activity;
    private ArrayList items = new ArrayList();
    private JSONObject cart;
    /**
     * Holds -1 until setSelectedCouponId is called, and settle sends whatever value it holds, so
     * PromotionID=-1 is sent when none was chosen.
     */
    private int selectedCouponId = -1;

    public WeShopOrderCartView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(BaseActivity activity, ShopCart shopCart) {
        this.activity = activity;
        // Parsing stops at the first failure, which is logged; the list and button below are still
        // built with whatever was read by then. For example, a cart without "options" makes
        // options.keys() throw, so the coupons are not read either.
        try {
            cart = new JSONObject(shopCart.json);
            JSONArray rows = cart.optJSONArray("rows");
            // A missing "rows" array leaves items empty instead of throwing.
            for (int i = 0; rows != null && i < rows.length(); i++) {
                items.add(new CartItem(rows.optJSONObject(i)));
            }
            JSONObject options = cart.optJSONObject("options");
            for (Iterator<String> keys = options.keys(); keys.hasNext(); ) {
                String key = keys.next();
                ArrayList<ShopInfo> list = new ArrayList<>();
                JSONArray array = options.optJSONArray(key);
                for (int i = 0; i < array.length(); i++) {
                    ShopInfo info = new ShopInfo(this);
                    info.name = array.optJSONObject(i).optString("name");
                    info.title = array.optJSONObject(i).optString("title");
                    info.type = array.optJSONObject(i).optInt("type");
                    list.add(info);
                }
                // A key that is not a number throws NumberFormatException, which ends parsing in
                // the catch below.
                optionMap.put(Integer.valueOf(key), list);
            }
            JSONObject coupons = cart.optJSONObject("coupons");
            for (Iterator<String> keys = coupons.keys(); keys.hasNext(); ) {
                String key = keys.next();
                couponMap.put(Integer.valueOf(key), CouponItem.listOf(coupons, key));
            }
        } catch (Exception e) {
            ApiClient.logError("WeShopOrderCartView", "cart", e);
        }
        ListView list = new ListView(activity);
        adapter = new CartListAdapter(this, items, activity);
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        Button settle = new Button(activity);
        settle.setText(R.string.cart_settle);
        settle.setOnClickListener(view -> settle());
        addView(settle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Confirms the order with the chosen promotion and the quantities of the goods. */
    private void settle() {
        ActionItem action = new ActionItem(cart.optJSONObject("submitAction"));
        StringBuilder amounts = new StringBuilder();
        for (Object row : items) {
            CartItem item = (CartItem) row;
            // Only rows with a name are sent, joined by commas; e.g. rows with ids 5 and 9 and
            // amounts 2 and 1 give "5:2,9:1".
            if (item.name != null) {
                amounts.append(amounts.length() > 0 ? "," : "").append(item.id).append(':').append(item.amount);
            }
        }
        // Appended to the param that submitAction already carries, e.g.
        // "...&PromotionID=7&Amounts=5:2,9:1".
        action.actionParam += "&PromotionID=" + selectedCouponId + "&Amounts=" + amounts;
        ActionDispatcher.dispatch(activity, action, null);
    }

    public static String getCurrencySymbol(WeShopOrderCartView view) {
        return view.getResources().getString(R.string.currency_symbol);
    }

    public static void setSelectedCouponId(WeShopOrderCartView view, int id) {
        view.selectedCouponId = id;
    }

    /** Lets the user pick one of the group's promotions. */
    public static void showCouponDialog(final WeShopOrderCartView view, int groupId, List options, final ArrayList coupons) {
        new AlertDialog.Builder(view.activity).setAdapter(new CartPromotionListAdapter(view, view.activity, coupons), (dialog, which) -> {
            // Exactly one coupon ends up selected: the clicked one is set to true and every other
            // one to false.
            for (int i = 0; i < coupons.size(); i++) {
                ((CouponItem) coupons.get(i)).selected = i == which;
            }
            // Refreshes the cart rows so the group shows its new promotion.
            view.adapter.notifyDataSetChanged();
        }).show();
    }

    /** Shows the gifts to choose from; the one clicked comes first, which makes it the group's gift. */
    public void fillOptionLayout(final List options, LinearLayout layout) {
        layout.removeAllViews();
        for (Object option : options) {
            final ShopInfo info = (ShopInfo) option;
            TextView text = new TextView(getContext());
            text.setPadding(16, 8, 16, 8);
            text.setText(info.title);
            text.setOnClickListener(view -> {
                // The clicked option is moved to the front; e.g. clicking C in [A, B, C] gives [C,
                // A, B], and the other options keep their order.
                options.remove(info);
                options.add(0, info);
                adapter.notifyDataSetChanged();
            });
            layout.addView(text);
        }
    }
}
