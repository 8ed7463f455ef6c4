package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import cn.sxypay.client3007275.view.ModulePageView;

/**
 * Runs an action: the action type picks the task that loads the screen. Holds the one table of
 * action types.
 */
public final class ActionDispatcher {
    /** A module page, found by its zone, action and source ids. */
    public static final int MODULE_PAGE = 10;
    /** The user's carts. */
    public static final int SHOP_CART = 6001;
    /** Confirms an order (its actionParam names the cart, promotion and quantities). */
    public static final int ORDER_CONFIRM = 6002;
    /** Submits a confirmed order. */
    public static final int ORDER_SUBMIT = 6003;
    /** Pays a shop order (actionParam TID=.. or toUID=..). */
    public static final int WESHOP_PAY = 6004;
    /** Pays the order of the action itself. */
    public static final int PAY_LIST = 6005;
    /** The user's coupons (actionParam ft=.. filters them). */
    public static final int MY_COUPON = 6006;

    public static void dispatch(Context context, ActionItem item, InnerItem innerItem) {
        switch (item.actionType) {
            case MODULE_PAGE:
                new ModulePageLoadTask(context, item, ModulePageView.pathOf(item), item.mode, innerItem, null, null).execute();
                break;
            case SHOP_CART:
                new ShopCartTask(context, item, item.mode, innerItem, null, null).execute();
                break;
            case ORDER_CONFIRM:
                new OrderSubmitTask(context, item, item.mode, innerItem, null, null).execute();
                break;
            case ORDER_SUBMIT:
                new OrderFinishTask(context, item).execute();
                break;
            case WESHOP_PAY:
                new PayTask(context, item).execute();
                break;
            case PAY_LIST:
                context.startActivity(new android.content.Intent(context, cn.sxypay.client3007275.PaylistActivity.class).putExtra("ActionItem", item));
                break;
            case MY_COUPON:
                context.startActivity(new android.content.Intent(context, cn.sxypay.client3007275.MyCouponActivity.class).putExtra("ActionItem", item));
                break;
            default:
                ApiClient.logDebug("ActionDispatcher", "no task for action type " + item.actionType);
                break;
        }
    }

    /**
     * Shows a message with the actions the answer offers, each as a button that runs it. Posted to
     * the UI thread, as workers call it too.
     */
    public static void showMessage(final Activity activity, final String message, final ApiResult2 status) {
        activity.runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.apptitle).setMessage(message);
            if (status != null && status.actions.size() > 0) {
                final ActionItem first = (ActionItem) status.actions.get(0);
                builder.setPositiveButton(first.title, (dialog, which) -> dispatch(activity, first, null));
            }
            if (status != null && status.actions.size() > 1) {
                final ActionItem second = (ActionItem) status.actions.get(1);
                builder.setNeutralButton(second.title, (dialog, which) -> dispatch(activity, second, null));
            }
            builder.setNegativeButton(R.string.ok, null).show();
        });
    }
}
