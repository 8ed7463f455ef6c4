package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.CListGMapView;

import cn.sxypay.client3007275.view.ModulePageView;

/**
 * Runs an action: the action type picks the task that loads the screen. Holds the one table of
 * action types.
 */
public final class ActionDispatcher {
    /** A module page, found by its zone, action and source ids. */
    public static final int MODULE_PAGE = 10;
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

    public static void dispatch(Context context, ActionItem item, InnerItem innerItem) {
        switch (item.actionType) {
            case MODULE_PAGE:
                new ModulePageLoadTask(context, item, ModulePageView.pathOf(item), item.mode, innerItem, null, null).execute();
                break;
            case COUPON_LIST:
                new CouponListTask(context, item, item.mode, innerItem, null, null).execute();
                break;
            case FILE_LIST:
                BaseActivity.open(context, item, "FileList");
                break;
            case IMAGE_GRID:
                BaseActivity.open(context, item, "ImageGrid");
                break;
            case CONTENT_PAGE:
                BaseActivity.open(context, item, "ContentShow");
                break;
            case ACTION_PAGE:
                BaseActivity.open(context, item, "ActionPage");
                break;
            case PERSON_DETAIL:
                BaseActivity.open(context, item, "PersonDetail");
                break;
            case MAP_LIST:
                BaseActivity.open(context, item, "MapList");
                break;
            case GOOGLE_MAP:
                context.startActivity(new Intent(context, CListGMapView.class).putExtra("ActionItem", item));
                break;
            case INNER_WEB:
                BaseActivity.open(context, item, "InnerWeb");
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
