/*
 * Feeds a ListView one plain TextView per coupon, each showing a CouponItem's title in green. The
 * list is stored as given, so changes to it show after notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.sxypay.client3007275.MyCouponActivity;

/**
 * One row for each coupon of the coupon page, with its title.
 */
public final class CouponAdapter extends BaseAdapter {
    private Context context;
    private ArrayList coupons;

    public CouponAdapter(MyCouponActivity activity, Context context, ArrayList coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public final int getCount() {
        return coupons.size();
    }

    @Override
    public final Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position itself serves as the id.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // A recycled row can be cast to TextView because every row this adapter makes is a
        // TextView.
        TextView text = view == null ? new TextView(context) : (TextView) view;
        // These paddings are raw pixels, not dp.
        text.setPadding(16, 24, 16, 24);
        text.setTextColor(Color.rgb(0x2E, 0x7D, 0x32));
        text.setText(((CouponItem) coupons.get(position)).title);
        return text;
    }
}
