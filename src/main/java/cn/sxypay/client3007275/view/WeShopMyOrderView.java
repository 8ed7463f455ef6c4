/*
 * Builds the user's order list. setData stores the activity and the hint, then gives the result to
 * an OrderViewHolder constructed with this view. showOrder clears the view and rebuilds a
 * scrolling column: the optional hint, then one clickable text row per order, each dispatching
 * that order's own action.
 */
package cn.sxypay.client3007275.view;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.MyOrderResult;
import unnamed.OrderViewHolder;

/**
 * The user's orders: the hint of the chosen filter, then one row per order that opens its detail.
 */
public class WeShopMyOrderView extends RelativeLayout {
    private BaseActivity activity;
    private String hintStr;

    public WeShopMyOrderView(Context context) {
        super(context);
    }

    public void setData(BaseActivity activity, MyOrderResult result, String hintStr, String actionParam) {
        this.activity = activity;
        this.hintStr = hintStr;
        new OrderViewHolder(this).showOrder(result);
    }

    public void showOrder(MyOrderResult result) {
        // Each call replaces everything shown before, so calling it again never stacks a second
        // list.
        removeAllViews();
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        // A null hint shows no hint row; the orders then start at the top.
        if (hintStr != null) {
            TextView hint = new TextView(activity);
            hint.setText(hintStr);
            hint.setTextSize(16);
            hint.setPadding(20, 20, 20, 20);
            list.addView(hint);
        }
        for (Object each : result.orders) {
            // Every entry is cast to ActionItem, and another type throws ClassCastException; the
            // final local is captured by the click lambda, so each row dispatches its own order.
            final ActionItem order = (ActionItem) each;
            TextView row = new TextView(activity);
            row.setText(order.title);
            row.setTextColor(Color.DKGRAY);
            row.setPadding(20, 30, 20, 30);
            row.setOnClickListener(view -> ActionDispatcher.dispatch(activity, order, null));
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
