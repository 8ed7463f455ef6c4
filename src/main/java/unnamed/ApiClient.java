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

    /** The config of an HTML mode page. */
    public static HtmlModeConfig fetchHtmlMode(Context context, String url, String sourceId) throws Exception {
        return new HtmlModeConfig(HttpClient.request(context, url(context, url, "/html/HtmlMode", "SourceID=" + Uri.encode(sourceId)), 0, true, false));
    }

    /** The picture page of a source, as HTML. */
    public static ModulePage fetchImageView(Context context, String sourceId) throws Exception {
        return new ModulePage(HttpClient.request(context, url(context, "", "/imageview/ImageView", "SourceID=" + Uri.encode(sourceId)), 0, true, true));
    }

    /** The first message after lastId, if any. */
    public static AlarmInfo checkNewMessage(Context context, long lastId) throws Exception {
        return new AlarmInfo(HttpClient.request(context, url(context, "", "/message/CheckNew", "LastID=" + lastId), 0, false, true));
    }

    /** What a shake of the shake page brings. */
    public static ApiResult shake(Context context, String url, String sourceId) throws Exception {
        return new ApiResult(HttpClient.request(context, url(context, url, "/shake/Shake", "SourceID=" + Uri.encode(sourceId)), 0, true, true));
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
