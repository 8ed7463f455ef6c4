/*
 * Shows a shop's goods as a list with two products per row. bind records the activity and fetches
 * the shop on a new thread. On success it posts show to the main looper, which sets the page title
 * and builds the row adapter; failures are reported through ActionDispatcher instead. bind must
 * run before show or getScreenWidth, since both read the activity it stores.
 */
package cn.sxypay.client3007275.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ProductInfo;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomePair;
import unnamed.ShopHomeResult;

/**
 * A shop's home: its goods, two to a row.
 */
public class WeShopShopHomeView extends ListView {
    private BaseActivity activity;
    /**
     * The handler is tied to the main looper so that show, which touches views, runs on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WeShopShopHomeView(Context context) {
        super(context);
    }

    /** Loads the shop of the action (actionParam "&shopId=N") off the UI thread, then shows its goods. */
    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        new Thread(() -> {
            try {
                ShopHomeResult result = ApiClient.fetchShopHome(activity, item.actionParam);
                if (result.status.success) {
                    handler.post(() -> show(result));
                } else {
                    // On a reported failure, the status message is shown and no adapter is set.
                    ActionDispatcher.showMessage(activity, result.status.message, result.status);
                }
            } catch (Exception e) {
                ApiClient.logError("WeShopShopHomeView", "load", e);
                // Any exception, including one thrown by the fetch, is logged and then replaced by
                // a fixed string resource as the message.
                ActionDispatcher.showMessage(activity, activity.getString(R.string.m199), null);
            }
        }).start();
    }

    private void show(ShopHomeResult result) {
        activity.setPageTitle(result.title);
        ArrayList rows = new ArrayList();
        // Steps by two and pairs neighbours: five products give the rows (0,1), (2,3) and
        // (4,null), so an odd count leaves the last right item null. No products give an empty
        // adapter.
        for (int i = 0; i < result.products.size(); i += 2) {
            ShopHomePair pair = new ShopHomePair(this);
            pair.leftItem = (ProductInfo) result.products.get(i);
            pair.rightItem = i + 1 < result.products.size() ? (ProductInfo) result.products.get(i + 1) : null;
            rows.add(pair);
        }
        setAdapter(new ShopHomeAdapter(this, activity, rows));
    }

    public static int getScreenWidth(WeShopShopHomeView view) {
        return view.activity.screenWidth;
    }
}
