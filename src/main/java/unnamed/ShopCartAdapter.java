/*
 * Adapts a list of ShopCart entries to list rows. Each row is a horizontal LinearLayout holding
 * three TextViews, for the shop name, the goods count and the price sum. A holder kept as the
 * row's tag lets recycled rows skip rebuilding.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.sxypay.client3007275.view.WeShopCartView;

/**
 * One row for each shop's cart: the shop, how many goods and their sum.
 */
public final class ShopCartAdapter extends BaseAdapter {
    private WeShopCartView cartView;
    private ArrayList carts;

    public ShopCartAdapter(WeShopCartView cartView, ArrayList carts) {
        this.cartView = cartView;
        this.carts = carts;
    }

    @Override
    public final int getCount() {
        return carts.size();
    }

    @Override
    public final Object getItem(int position) {
        return carts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Rows have no ids of their own, so the position serves as the id.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ShopCartViewHolder holder;
        // Only a fresh row is built here; a recycled row already carries its holder as its tag.
        if (view == null) {
            holder = new ShopCartViewHolder(cartView);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setPadding(16, 16, 16, 16);
            holder.nameText = text(row, Color.rgb(0x21, 0x21, 0x21));
            holder.countText = text(row, Color.rgb(0x61, 0x61, 0x61));
            holder.priceText = text(row, Color.rgb(0xC6, 0x28, 0x28));
            row.setTag(holder);
            view = row;
        }
        holder = (ShopCartViewHolder) view.getTag();
        ShopCart cart = (ShopCart) carts.get(position);
        holder.nameText.setText(cart.name);
        // A count of 3 shows as "  x3  ", and the spaces keep it apart from the name and the
        // price.
        holder.countText.setText("  x" + cart.count + "  ");
        // The symbol comes from the cart view; a price of 12.5 shows as the symbol followed by
        // "12.50".
        holder.priceText.setText(WeShopCartView.getCurrencySymbol(cartView) + String.format("%.2f", cart.price));
        return view;
    }

    private static TextView text(LinearLayout row, int color) {
        TextView text = new TextView(row.getContext());
        text.setTextColor(color);
        row.addView(text);
        return text;
    }
}
