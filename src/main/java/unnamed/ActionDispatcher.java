package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.MediaPlayerActivity;
import cn.sxypay.client3007275.view.CListGMapView;

import cn.sxypay.client3007275.view.ModulePageView;

/**
 * Runs an action: the action type picks the task that loads the screen. Holds the one table of
 * action types.
 */
public final class ActionDispatcher {
    /** A module page, found by its zone, action and source ids. */
    public static final int MODULE_PAGE = 10;
    /** Hands the coupon of a use-coupon list row (its action id) back to the order confirmation. */
    public static final int USE_COUPON = 6007;
    /** A goods' detail page, by its actionParam "&goodsId=N". */
    public static final int GOODS_DETAIL = 8001;
    /** The comments on a page, by its actionParam "&hpUid=N&shopId=M"; mode 222 lists evaluations. */
    public static final int COMMENT_LIST = 8002;
    /** The detail of an order, found by the order's query. */
    public static final int ORDER_DETAIL = 7001;
    /** The tracking of an order's parcels. */
    public static final int LOGISTIC = 7002;
    /** Evaluating an order or one of its products, for a result. */
    public static final int EVALUATION = 7003;
    /** A nearby shop's details, by its location id (the action id). */
    public static final int AROUND_SHOP_DETAIL = 281;
    /** The nearby shops list. */
    public static final int AROUND_SHOPS = 9001;
    /** The friend feed. */
    public static final int FRIEND_DYNAMICS = 9002;
    /** A conversation; the action param names it. */
    public static final int MESSAGE_HISTORY = 9003;
    /** A user's home page; the action's parameter names the user ("&hpUid=N"), none the own page. */
    public static final int HOME_PAGE = 200009;
    /** The options: account management, update check and logout. */
    public static final int OPTION_LIST = 4001;
    /** The signed-in user's account page. */
    public static final int USER_INFO = 4002;
    /** The phone-and-code login. */
    public static final int PHONE_LOGIN = 4003;
    /** The user's receiver addresses, to see, add, edit and choose from. */
    public static final int ADDRESS_LIST = 5001;
    /** The user's carts. */
    public static final int SHOP_CART = 6001;
    /** Confirms an order (its actionParam names the cart, promotion and quantities). */
    public static final int ORDER_CONFIRM = 6002;
    /** Buys a goods now: confirms an order of it (actionParam "&GoodsID=..&SkuID=..&BuyCount=.."). */
    public static final int BUY_NOW = 230;
    /** Submits a confirmed order. */
    public static final int ORDER_SUBMIT = 6003;
    /** Pays a shop order (actionParam TID=.. or toUID=..). */
    public static final int WESHOP_PAY = 6004;
    /** Pays the order of the action itself. */
    public static final int PAY_LIST = 6005;
    /** The user's coupons (actionParam ft=.. filters them). */
    public static final int MY_COUPON = 6006;
    /** An HTML mode page, found by its source id. */
    public static final int HTML_MODE = 10001;
    /** The media file named by the ActionParam. */
    public static final int MEDIA_PLAYER = 10002;
    /** The shake page of a source id. */
    public static final int SHAKE = 10003;
    /** A paged goods list, named by the action's parameter. */
    public static final int COUPON_LIST = 3001;
    /** A paged list of files or folders; the parameter picks the folder. */
    public static final int FILE_LIST = 3002;
    /** A paged grid of pictures with titles, named by the parameter. */
    public static final int IMAGE_GRID = 3003;
    /** A content page read in pages, found by its source id. */
    public static final int CONTENT_PAGE = 3004;
    /** An action page, named by the parameter. */
    public static final int ACTION_PAGE = 3005;
    /** A person's detail page, found by its source id. */
    public static final int PERSON_DETAIL = 3006;
    /** A list of places over a map, named by the parameter. */
    public static final int MAP_LIST = 3007;
    /** A map with a locate button. */
    public static final int GOOGLE_MAP = 3008;
    /** A web page shown in the app, at the action's url. */
    public static final int INNER_WEB = 3009;

    /**
     * Runs on the caller's thread. Several branches cast the context to Activity, so those action
     * types need an Activity context or throw ClassCastException.
     */
    public static void dispatch(Context context, ActionItem item, InnerItem innerItem) {
        switch (item.actionType) {
            case MODULE_PAGE:
                new ModulePageLoadTask(context, item, ModulePageView.pathOf(item), item.mode, innerItem, null, null).execute();
                break;
            case GOODS_DETAIL:
                BaseActivity.openPage(context, item, innerItem, "GoodsDetail");
                break;
            case COMMENT_LIST:
                BaseActivity.openPage(context, item, innerItem, "CommentList");
                break;
            // Types 200010, 200007 and 232 have no named constant. They open a shop home page, the
            // album picker and the user's orders.
            case 200010:
                BaseActivity.openPage(context, item, innerItem, "ShopHome");
                break;
            case 200007:
                // The picker starts with one type 0 entry, the trailing add entry, and is started
                // for a result under 60234.
                java.util.ArrayList pics = new java.util.ArrayList();
                pics.add(new AlbumImage(0, ""));
                ((Activity) context).startActivityForResult(BaseActivity.pageIntent(context, item, innerItem, "Album").putParcelableArrayListExtra("SelectedPics", pics), 60234);
                break;
            case 232:
                new MyOrderTask(context, item, item.mode, innerItem, null, null).execute();
                break;
            case ORDER_DETAIL:
                new OrderDetailTask(context, item, item.mode, innerItem, null, null).execute();
                break;
            case LOGISTIC:
                new LogisticTask(context, item, item.mode, innerItem, null, null).execute();
                break;
            case EVALUATION:
                cn.sxypay.client3007275.view.WeShopEvaluationView.open((Activity) context, item);
                break;
            case AROUND_SHOP_DETAIL:
                new AroundShopDetailTask(context, item, item.mode, item.actionId, innerItem, null, null).execute();
                break;
            case AROUND_SHOPS:
                BaseActivity.openPage(context, item, innerItem, "AroundShops");
                break;
            case FRIEND_DYNAMICS:
                new FriendDynamicLoadTask(context, item, item.mode, innerItem, null, null).execute();
                break;
            case MESSAGE_HISTORY:
                BaseActivity.openPage(context, item, innerItem, "MessageHistory");
                break;
            case HOME_PAGE:
                new HomePageLoadTask(context, item, item.mode, innerItem, null, null).execute();
                break;
            case OPTION_LIST:
                ((Activity) context).startActivityForResult(new Intent(context, cn.sxypay.client3007275.OptionListActivity.class), 60234);
                break;
            case USER_INFO:
                context.startActivity(new Intent(context, cn.sxypay.client3007275.UserInfoActivity.class));
                break;
            case PHONE_LOGIN:
                // Phone login, address list and shake all open BaseActivity. Only the extras set
                // beside the item tell them apart.
                context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("WeShopLogin", true));
                break;
            case ADDRESS_LIST:
                ((Activity) context).startActivityForResult(new Intent(context, BaseActivity.class).putExtra("ActionItem", item), 60234);
                break;
            case SHOP_CART:
                new ShopCartTask(context, item, item.mode, innerItem, null, null).execute();
                break;
            // BUY_NOW falls through, so buying now confirms an order exactly as ORDER_CONFIRM
            // does.
            case BUY_NOW:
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
                context.startActivity(new Intent(context, cn.sxypay.client3007275.PaylistActivity.class).putExtra("ActionItem", item));
                break;
            // Answers the screen that started this one for a result, with code 60235 and the
            // chosen item, then closes this one. The context must be an Activity.
            case USE_COUPON:
                ((Activity) context).setResult(60235, new Intent().putExtra("ActionItem", item));
                ((Activity) context).finish();
                break;
            case MY_COUPON:
                context.startActivity(new Intent(context, cn.sxypay.client3007275.MyCouponActivity.class).putExtra("ActionItem", item));
                break;
            case HTML_MODE:
                new HtmlModeLoadTask(context, item).execute();
                break;
            case MEDIA_PLAYER:
                context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("ActionItem", item));
                break;
            case SHAKE:
                context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("Shake", true));
                break;
            case COUPON_LIST:
                new CouponListTask(context, item, item.mode, innerItem, null, null).execute();
                break;
            case FILE_LIST:
                BaseActivity.openPage(context, item, innerItem, "FileList");
                break;
            case IMAGE_GRID:
                BaseActivity.openPage(context, item, innerItem, "ImageGrid");
                break;
            case CONTENT_PAGE:
                BaseActivity.openPage(context, item, innerItem, "ContentShow");
                break;
            case ACTION_PAGE:
                BaseActivity.openPage(context, item, innerItem, "ActionPage");
                break;
            case PERSON_DETAIL:
                BaseActivity.openPage(context, item, innerItem, "PersonDetail");
                break;
            case MAP_LIST:
                BaseActivity.openPage(context, item, innerItem, "MapList");
                break;
            case GOOGLE_MAP:
                context.startActivity(new Intent(context, CListGMapView.class).putExtra("ActionItem", item));
                break;
            case INNER_WEB:
                BaseActivity.openPage(context, item, innerItem, "InnerWeb");
                break;
            default:
                // An unknown type is only logged, and the user sees nothing.
                ApiClient.logDebug("ActionDispatcher", "no task for action type " + item.actionType);
                break;
        }
    }

    /**
     * Shows a message with the actions the answer offers, each as a button that runs it. Posted to
     * the UI thread, as workers call it too.
     */
    public static void showMessage(final Activity activity, final String message, final ApiResult2 status) {
        // runOnUiThread runs the block at once when already on the UI thread, and otherwise posts
        // it.
        activity.runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.apptitle).setMessage(message);
            // At most two status actions become buttons: the first as positive, the second as
            // neutral. Any more are dropped. A null status gives only the confirm button.
            if (status != null && status.actions.size() > 0) {
                final ActionItem first = (ActionItem) status.actions.get(0);
                // The activity serves as the context, so actions that cast it to Activity work
                // from here.
                builder.setPositiveButton(first.title, (dialog, which) -> dispatch(activity, first, null));
            }
            if (status != null && status.actions.size() > 1) {
                final ActionItem second = (ActionItem) status.actions.get(1);
                builder.setNeutralButton(second.title, (dialog, which) -> dispatch(activity, second, null));
            }
            builder.setNegativeButton(R.string.whole_confirm, null).show();
        });
    }
}
