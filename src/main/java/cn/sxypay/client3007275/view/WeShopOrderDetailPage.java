/*
 * Lays out an order's detail as a list pinned above a bottom bar of action buttons, and wires the
 * page up to be reloaded. setData keeps the host and the detail, creates an OrderDetailLoader as
 * the load task and installs an OrderDetailActivityResultListener on the host; both are given this
 * page. Through the static accessors, other classes can read and replace the detail, and
 * showOrderDetail redisplays it on the UI thread. Each call to show rebuilds the adapter and the
 * buttons from the stored detail.
 */
package cn.sxypay.client3007275.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActionItem;
import unnamed.CloseDialogListener2;
import unnamed.OrderActionClickListener;
import unnamed.OrderDetailActivityResultListener;
import unnamed.OrderDetailLoader;
import unnamed.OrderDetailResult;
import unnamed.OrderItemClickListener;
import unnamed.OrderItemClickListenerAlt;
import unnamed.WeShopOrderDetailAdapter;

/**
 * An order: its rows in a list, its actions as buttons below. It reloads when a screen it opened
 * for a result reports a change.
 */
public class WeShopOrderDetailPage extends RelativeLayout {
    private BaseActivity hostActivity;
    private OrderDetailResult orderDetail;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private Runnable loadTask;
    private ListView listView;
    private LinearLayout actionBar;

    public WeShopOrderDetailPage(Context context) {
        super(context);
    }

    public void setData(BaseActivity hostActivity, OrderDetailResult orderDetail) {
        this.hostActivity = hostActivity;
        this.orderDetail = orderDetail;
        loadTask = new OrderDetailLoader(this);
        // Replaces whatever result listener the host had, so only this page gets results while it
        // is shown.
        hostActivity.activityResultListener = new OrderDetailActivityResultListener(this);
        actionBar = new LinearLayout(hostActivity);
        // The bar needs an id so that the list's ABOVE rule can refer to it; generateViewId gives
        // one that no other view uses.
        actionBar.setId(generateViewId());
        LayoutParams barParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(actionBar, barParams);
        listView = new ListView(hostActivity);
        LayoutParams listParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The list fills the space above the bar, so its last rows are never hidden behind the
        // buttons.
        listParams.addRule(ABOVE, actionBar.getId());
        addView(listView, listParams);
        show();
    }

    /** Shows the stored detail; the loader calls it from its thread, so it is posted to the UI thread. */
    public void showOrderDetail() {
        uiHandler.post(this::show);
    }

    /** The first action, the second (the order's main one) and any further get a button each. */
    private void show() {
        listView.setAdapter(new WeShopOrderDetailAdapter(this, hostActivity, orderDetail));
        // Cleared first, so redisplaying after a reload does not add a second set of buttons.
        actionBar.removeAllViews();
        for (int i = 0; i < orderDetail.actions.size(); i++) {
            ActionItem action = (ActionItem) orderDetail.actions.get(i);
            Button button = new Button(hostActivity);
            button.setText(action.label);
            // The listener for index 1 is built without the action, unlike the other two kinds.
            button.setOnClickListener(i == 0 ? new OrderItemClickListener(this, action)
                    : i == 1 ? new OrderActionClickListener(this) : new OrderItemClickListenerAlt(this, action));
            // Width 0 with weight 1 splits the bar evenly; e.g. three actions each get a third of
            // its width.
            actionBar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public static BaseActivity getHostActivity(WeShopOrderDetailPage page) {
        return page.hostActivity;
    }

    public static OrderDetailResult getOrderDetail(WeShopOrderDetailPage page) {
        return page.orderDetail;
    }

    public static void setOrderDetail(WeShopOrderDetailPage page, OrderDetailResult orderDetail) {
        page.orderDetail = orderDetail;
    }

    public static Handler getUiHandler(WeShopOrderDetailPage page) {
        return page.uiHandler;
    }

    public static Runnable getLoadTask(WeShopOrderDetailPage page) {
        return page.loadTask;
    }

    public static void showErrorDialog(WeShopOrderDetailPage page, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.apptitle).setMessage(message)
                .setPositiveButton(R.string.whole_confirm, new CloseDialogListener2(page)).show();
    }
}
