/*
 * Shows the user's carts as a list under a count badge that starts hidden. setData must be called
 * once after construction; it builds both views, fills the list from the result's carts and starts
 * a CartCountTask that is given the badge. Tapping a row opens that cart in a new BaseActivity.
 */
package cn.sxypay.client3007275.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActionItem;
import unnamed.CartCountTask;
import unnamed.ShopCart;
import unnamed.ShopCartAdapter;
import unnamed.ShopCartResult;

/**
 * The user's carts, one row for each shop, under a badge with the number of goods; a row opens
 * that shop's cart.
 */
public class WeShopCartView extends LinearLayout {
    public TextView badgeView;
    private BaseActivity activity;

    public WeShopCartView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(BaseActivity activity, final ShopCartResult result) {
        this.activity = activity;
        badgeView = new TextView(activity);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBackgroundColor(Color.rgb(0xC6, 0x28, 0x28));
        badgeView.setVisibility(View.GONE);
        addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(activity);
        list.setAdapter(new ShopCartAdapter(this, result.carts));
        // The row position indexes result.carts, the same list the adapter was given, so the row
        // tapped and the cart opened match.
        list.setOnItemClickListener((parent, view, position, id) -> open((ShopCart) result.carts.get(position)));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        new CartCountTask(activity, badgeView, null, false).execute();
    }

    private void open(ShopCart cart) {
        ActionItem item = new ActionItem();
        item.title = cart.name;
        // The cart goes under "OrderCartInfo" and a title-only ActionItem goes under "ActionItem";
        // as Intent extras, both must be Serializable or Parcelable.
        activity.startActivity(new Intent(activity, BaseActivity.class).putExtra("OrderCartInfo", cart).putExtra("ActionItem", item));
    }

    public static String getCurrencySymbol(WeShopCartView view) {
        return view.getResources().getString(R.string.currency_symbol);
    }
}
