package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

/**
 * The server's calls, each returning the result object that its callers read, and the handling of
 * links that pages show.
 */
public final class ApiClient {

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }

    /** An image's URL asking the server for the given size; an empty URL stays empty. */
    public static String getImageUrl(Context context, String url, int width, int height) {
        if (url == null || url.equals("")) {
            return "";
        }
        return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
    }

    public static String getImageUrl(Context context, String url, int width) {
        return getImageUrl(context, url, width, width);
    }

    /** The URL of a call: server root, path with the page extension, the query and the common params. */
    static String url(Context context, String override, String path, String query) {
        return UrlConfig.getBaseUrl(context, override) + path + "." + UrlConfig.extension + "?" + query
                + UrlConfig.getCommonParams(context);
    }

    public static ModulePage fetchModulePage(Context context, String url, String params) throws Exception {
        return new ModulePage(HttpClient.request(context, url(context, url, "/module/ModulePage", params), 0, true, false));
    }

    /** A page of the goods list named by the source. */
    public static CouponListResult getCouponList(Context context, String source, int page, int pageSize) throws Exception {
        return new CouponListResult(HttpClient.request(context, url(context, "", "/list/CouponList",
                "Source=" + Uri.encode(source) + "&Page=" + page + "&PageSize=" + pageSize), 0, true, false));
    }

    /** A page of a file list; the extra parameters pick the folder. */
    public static FileListResult fetchList(Context context, String url, String key, int page, int type, String extra) throws Exception {
        return new FileListResult(HttpClient.request(context, url(context, url, "/list/FileList",
                "Key=" + Uri.encode(key) + "&Page=" + page + "&Type=" + type + "&" + extra), 0, true, false));
    }

    /** A page of a content item; a refresh asks past any cache. */
    public static ContentShowInfo getContentShowInfo(Context context, String channelId, String itemId, String url, String source,
            int page, int noOptimize, String navId, String refresh, int width, ContentInfo info, boolean noCache) throws Exception {
        return new ContentShowInfo(HttpClient.request(context, url(context, url, "/content/ContentShow",
                "ChannelID=" + Uri.encode(channelId) + "&ItemID=" + Uri.encode(itemId) + "&Source=" + Uri.encode(source)
                + "&Page=" + page + "&NoOptimize=" + noOptimize + "&NavID=" + Uri.encode(navId)
                + "&Refresh=" + Uri.encode(refresh) + "&Width=" + width), 0, true, noCache));
    }

    /** The rows of the action page that the item names. */
    public static ActionPageResult getActionPage(Context context, ActionItem item) throws Exception {
        return new ActionPageResult(HttpClient.request(context, url(context, "", "/action/ActionPage",
                "ActionParam=" + Uri.encode(item.actionParam)), 0, true, false));
    }

    /** The places of the map list named by the source. */
    public static MapCardList getMapCards(Context context, String source) throws Exception {
        return new MapCardList(HttpClient.request(context, url(context, "", "/map/MapList", "Source=" + Uri.encode(source)), 0, true, false));
    }

    /**
     * Classifies a link. "actionitems:N" runs action group N; a Jump.aspx link of the app's own
     * site is an action, or names an action group for the caller to run; anything else is a web page.
     */
    public static UrlAction handleUrl(final Context context, String url) {
        if (url.startsWith("actionitems:")) {
            final String groupId = url.substring("actionitems:".length());
            runActionGroup(context, groupId);
            return new UrlAction(UrlActionType.ACTION, groupId);
        }
        if (url.indexOf("Jump.aspx?") >= 0 && url.startsWith(UrlConfig.getBaseUrl(context, ""))) {
            Uri uri = Uri.parse(url);
            if (uri.getQueryParameter("ActionGroup") != null) {
                return new UrlAction(UrlActionType.ACTIONGROUP, uri.getQueryParameter("ActionGroup"));
            }
            ActionItem item = new ActionItem();
            item.actionType = parseInt(uri.getQueryParameter("ActionType"));
            item.actionId = parseInt(uri.getQueryParameter("ActionID"));
            item.zoneId = parseInt(uri.getQueryParameter("ZID"));
            item.sourceId = valueOf(uri.getQueryParameter("SourceID"));
            item.actionParam = valueOf(uri.getQueryParameter("ActionParam"));
            item.title = valueOf(uri.getQueryParameter("Title"));
            ActionDispatcher.dispatch(context, item, null);
            return new UrlAction(UrlActionType.ACTION, url);
        }
        return new UrlAction(UrlActionType.WEBPAGE, url);
    }

    /** Fetches the group's actions off the UI thread, then runs the one, or lets the user pick. */
    private static void runActionGroup(final Context context, final String groupId) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                byte[] bytes = HttpClient.request(context, url(context, "", "/module/ActionGroup", "GroupID=" + Uri.encode(groupId)), 0, true, false);
                final ApiResult2 group = new ApiResult2(new JSONObject(new String(bytes, "UTF-8")).getJSONObject("StatusInfo"));
                handler.post(() -> {
                    if (!group.success || group.actions.isEmpty()) {
                        ActionDispatcher.showMessage((android.app.Activity) context, group.message, group);
                    } else if (group.actions.size() == 1) {
                        ActionDispatcher.dispatch(context, (ActionItem) group.actions.get(0), null);
                    } else {
                        CharSequence[] titles = new CharSequence[group.actions.size()];
                        for (int i = 0; i < titles.length; i++) {
                            titles[i] = ((ActionItem) group.actions.get(i)).title;
                        }
                        new AlertDialog.Builder(context).setTitle(R.string.apptitle).setItems(titles,
                                (dialog, which) -> ActionDispatcher.dispatch(context, (ActionItem) group.actions.get(which), null)).show();
                    }
                });
            } catch (Exception e) {
                logError("ApiClient", "action group " + groupId, e);
                handler.post(() -> ActionDispatcher.showMessage((android.app.Activity) context, context.getString(R.string.m199), null));
            }
        }).start();
    }

    private static int parseInt(String value) {
        return value == null || value.equals("") ? 0 : Integer.parseInt(value);
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }
}
