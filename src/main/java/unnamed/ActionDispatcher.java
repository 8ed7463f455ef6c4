package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.MediaPlayerActivity;

import cn.sxypay.client3007275.view.ModulePageView;

/**
 * Runs an action: the action type picks the task that loads the screen. Holds the one table of
 * action types.
 */
public final class ActionDispatcher {
    /** A module page, found by its zone, action and source ids. */
    public static final int MODULE_PAGE = 10;
    /** An HTML mode page, found by its source id. */
    public static final int HTML_MODE = 10001;
    /** The media file named by the ActionParam. */
    public static final int MEDIA_PLAYER = 10002;
    /** The shake page of a source id. */
    public static final int SHAKE = 10003;

    public static void dispatch(Context context, ActionItem item, InnerItem innerItem) {
        switch (item.actionType) {
            case MODULE_PAGE:
                new ModulePageLoadTask(context, item, ModulePageView.pathOf(item), item.mode, innerItem, null, null).execute();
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
