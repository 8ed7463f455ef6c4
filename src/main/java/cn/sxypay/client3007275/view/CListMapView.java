/*
 * Shows a 200 dp map above a list of place titles fetched on a background thread. show runs on the
 * main thread through post, fills the list and makes each tap open MapCardActivity with the action
 * item and the tapped card.
 */
package cn.sxypay.client3007275.view;

import java.util.ArrayList;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.MapCardActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.MapCard;
import unnamed.MapCardList;

/**
 * A list of places over a map: tapping a place opens its card. The screen pauses and restores the
 * map with it.
 */
public class CListMapView extends LinearLayout {
    /**
     * Static, so each bind replaces it and getMapView returns the map of the most recently bound
     * view.
     */
    private static MapView mapView;
    private ListView list;

    public CListMapView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(final BaseActivity activity, final ActionItem item) {
        mapView = new MapView(activity);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, unnamed.DisplayUtil.dipToPx(activity, 200)));
        list = new ListView(activity);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        new Thread(() -> {
            try {
                final MapCardList places = ApiClient.getMapCards(activity, item.actionParam);
                // View.post runs show on the main thread, where the adapter and click listener are
                // set.
                post(() -> show(activity, item, places));
            } catch (Exception e) {
                // A failed fetch is logged and reported with a general message, and the list stays
                // empty.
                ApiClient.logError("CListMapView", "map list", e);
                ActionDispatcher.showMessage(activity, activity.getString(R.string.m199), null);
            }
        }).start();
    }

    private void show(final BaseActivity activity, final ActionItem item, final MapCardList places) {
        // A failed status shows the server's message and leaves the list empty.
        if (!places.status.success) {
            ActionDispatcher.showMessage(activity, places.status.message, places.status);
            return;
        }
        ArrayList titles = new ArrayList();
        for (Object each : places.cards) {
            titles.add(((MapCard) each).title);
        }
        list.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, titles));
        // The tapped position indexes places.cards directly; this holds because titles were built
        // from cards in the same order.
        list.setOnItemClickListener((parent, view, position, id) -> activity.startActivity(new Intent(activity, MapCardActivity.class)
                .putExtra("ActionItem", item).putExtra("MapCard", (MapCard) places.cards.get(position))));
    }

    public static MapView getMapView() {
        return mapView;
    }
}
