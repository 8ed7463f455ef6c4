package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import cn.sxypay.client3007275.BaseActivity;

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
        // Null is treated like an empty URL.
        if (url == null || url.equals("")) {
            return "";
        }
        // Adds "?" or "&" depending on whether a query exists. "a.jpg" at 100x80 gives
        // "a.jpg?w=100&h=80", and "a.jpg?v=2" gives "a.jpg?v=2&w=100&h=80".
        return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
    }

    public static String getImageUrl(Context context, String url, int width) {
        return getImageUrl(context, url, width, width);
    }

    /** The URL of a call: server root, path with the page extension, the query and the common params. */
    static String url(Context context, String override, String path, String query) {
        // The query follows "?" unchanged, and the common params follow the query with no
        // separator added here. A query starting with "&" gives "?&...".
        return UrlConfig.getBaseUrl(context, override) + path + "." + UrlConfig.extension + "?" + query
                + UrlConfig.getCommonParams(context);
    }

    public static ModulePage fetchModulePage(Context context, String url, String params) throws Exception {
        return new ModulePage(HttpClient.request(context, url(context, url, "/module/ModulePage", params), 0, true, false));
    }

    /** The comments on a page (hpUid), newest first; the params may ask for the user's own only. */
    public static CommentPage fetchComments(Context context, String params, int page, int size) throws Exception {
        // params goes first as given. fetchCommentList passes "&hpUid=N", so page 2 of size 10
        // asks "&hpUid=N&PageIndex=2&PageSize=10".
        return new CommentPage(HttpClient.request(context, url(context, "", "/weshop/item/WsCommentList", params + "&PageIndex=" + page + "&PageSize=" + size), 0, true, false));
    }

    public static CommentPage fetchCommentList(Context context, long hpUid, int page, int size) throws Exception {
        return fetchComments(context, "&hpUid=" + hpUid, page, size);
    }

    /** The evaluations of a page (hpUid), with their approvals. */
    public static CommentPage fetchCommentPage(Context context, long hpUid, int page, int size) throws Exception {
        return new CommentPage(HttpClient.request(context, url(context, "", "/weshop/item/WsEvaluationList", "hpUid=" + hpUid + "&PageIndex=" + page + "&PageSize=" + size), 0, true, false));
    }

    /** Posts a comment on page hpUid of shop shopId, replying to a comment where the ids are not 0. */
    public static ShopDetailBundle postComment(Context context, long hpUid, String content, long replyCommentId, long replyUserId,
            long shopId, String picIds, String extra) throws Exception {
        // Content and picture ids are encoded. extra goes in as given, after its own "&".
        return new ShopDetailBundle(HttpClient.request(context, url(context, "", "/weshop/item/WsCommentAdd", "hpUid=" + hpUid
                + "&Content=" + Uri.encode(content) + "&ReplyID=" + replyCommentId + "&ReplyUserID=" + replyUserId + "&ShopID=" + shopId
                + "&PicIDs=" + Uri.encode(picIds) + "&" + extra), 0, true, true));
    }

    public static ApiResult2 deleteComment(Context context, long commentId) throws Exception {
        // Only the status of the answer is returned.
        return new ApiResult(HttpClient.request(context, url(context, "", "/weshop/item/WsCommentDel", "commentId=" + commentId), 0, true, true)).status;
    }

    /** A user's details, by the user's home page id. */
    public static DetailResponse fetchDetail(Context context, long hpUid) throws Exception {
        return new DetailResponse(HttpClient.request(context, url(context, "", "/weshop/user/WsUserDetail", "hpUid=" + hpUid), 0, true, false));
    }

    /** A goods' detail page, by the action's params. */
    public static ShopDetailBundle fetchShopDetail(Context context, String params) throws Exception {
        return new ShopDetailBundle(HttpClient.request(context, url(context, "", "/weshop/item/WsItemDetail", params), 0, true, true));
    }

    /** The shop's notice: its text is the status message, with the status actions. */
    public static ApiResult fetchNotice(Context context) throws Exception {
        return new ApiResult(HttpClient.request(context, url(context, "", "/weshop/notice/WsNotice", ""), 0, true, false));
    }

    public static ShopHomeResult fetchShopHome(Context context, String params) throws Exception {
        return new ShopHomeResult(HttpClient.request(context, url(context, "", "/weshop/shop/WsShopHome", params), 0, true, false));
    }

    /** A page of the user's orders; the params hold the filter, e.g. "FilterType=6". */
    public static MyOrderResult getMyOrders(Context context, String params, int pageSize, int pageIndex) throws Exception {
        return new MyOrderResult(HttpClient.request(context, url(context, "", "/weshop/order/WsOrderList",
                params + "&PageSize=" + pageSize + "&PageIndex=" + pageIndex), 0, true, false));
    }

    /** The detail of the order that the params name, e.g. "OrderID=1". */
    public static OrderDetailResult getOrderDetail(Context context, String params) throws Exception {
        return new OrderDetailResult(HttpClient.request(context, url(context, "", "/weshop/order/WsOrderDetail", params), 0, true, false));
    }

    /** The detail of the order the screen was opened for; the login string names the user. */
    public static OrderDetailResult requestOrderDetail(BaseActivity activity, long userId) throws Exception {
        // The order comes from the intent's "ActionParam" extra.
        return getOrderDetail(activity, activity.getIntent().getStringExtra("ActionParam"));
    }

    /** The tracking of the parcel that the params name, e.g. "OrderID=1&Parcel=0". */
    public static LogisticResult getLogistic(Context context, String params) throws Exception {
        return new LogisticResult(HttpClient.request(context, url(context, "", "/weshop/order/WsOrderLogistic", params), 0, true, false));
    }

    /** Sends a picture file as the body of a POST. */
    public static PicUploadResult uploadPic(Context context, String path) throws Exception {
        // The file name, not its path, goes into the query, encoded: "/sdcard/a b.jpg" gives
        // "FileName=a%20b.jpg".
        HttpURLConnection connection = (HttpURLConnection) new URL(url(context, "", "/weshop/item/WsPicUpload",
                "FileName=" + Uri.encode(new File(path).getName()))).openConnection();
        // Writing to the output makes HttpURLConnection send a POST.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        try (OutputStream out = connection.getOutputStream()) {
            // The whole file is read into memory before sending.
            out.write(Files.readAllBytes(new File(path).toPath()));
        }
        // getInputStream throws for an HTTP error status, so the caller gets an exception rather
        // than a result.
        try (InputStream in = connection.getInputStream()) {
            return new PicUploadResult(in.readAllBytes());
        } finally {
            connection.disconnect();
        }
    }

    /** One page of nearby shops of the category (0 = all) whose name or description holds the keyword. */
    public static AroundShopsResult fetchAroundShops(Context context, int categoryId, String keyword, int page, int pageSize) throws Exception {
        return new AroundShopsResult(HttpClient.request(context, url(context, "", "/weshop/shoploc/WsShopLocList",
                "CategoryID=" + categoryId + "&Keyword=" + Uri.encode(keyword) + "&PageIndex=" + page + "&PageSize=" + pageSize), 0, true, false));
    }

    /** The categories of nearby shops, "all" first. */
    public static java.util.ArrayList<ShopCategory> fetchShopCategories(Context context) throws Exception {
        byte[] bytes = HttpClient.request(context, url(context, "", "/weshop/shoploc/WsShopLocCategory", ""), 0, true, false);
        // getJSONArray and getJSONObject throw when a key or element is missing, unlike the opt
        // reads elsewhere, so a malformed list fails the whole call.
        org.json.JSONArray array = new JSONObject(new String(bytes, "UTF-8")).getJSONArray("categories");
        java.util.ArrayList<ShopCategory> categories = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            categories.add(new ShopCategory(array.getJSONObject(i)));
        }
        return categories;
    }

    /** One page of the user's friend feed. */
    public static FriendDynamicPage getFriendDynamics(Context context, int page, int pageSize) throws Exception {
        return new FriendDynamicPage(HttpClient.request(context, url(context, "", "/weshop/user/WsFriendDynamicList",
                "PageIndex=" + page + "&PageSize=" + pageSize), 0, true, false));
    }

    /** One page of the conversation that the query names, page 1 holding the newest messages. */
    public static MessageListResult fetchMessages(Context context, String query, int page, int pageSize) throws Exception {
        return new MessageListResult(HttpClient.request(context, url(context, "", "/weshop/user/WsMsgList",
                query + "&PageIndex=" + page + "&PageSize=" + pageSize), 0, true, false));
    }

    public static UserInfoResponse getUserInfo(Context context) throws Exception {
        return new UserInfoResponse(HttpClient.request(context, url(context, "", "/weshop/user/UserInfo", ""), 0, true, false));
    }

    /** A page of a user's home page; the query is "&hpUid=N", with "&kid=n" for a tab other than the goods. */
    public static PagedResponse getHomePage(Context context, String query, int page, int size) throws Exception {
        // The query is appended without a separator, so it must start with "&". Page 1 of size 20
        // with "&hpUid=5" asks "Page=1&PageSize=20&hpUid=5".
        return new PagedResponse(HttpClient.request(context, url(context, "", "/weshop/home/HomePage", "Page=" + page + "&PageSize=" + size + query), 0, true, false));
    }

    /** Follows the user. */
    public static DetailResponse followUser(Context context, String userId) throws Exception {
        return new DetailResponse(HttpClient.request(context, url(context, "", "/weshop/home/Follow", "hpUid=" + Uri.encode(userId)), 0, true, true));
    }

    /** The detail at a user's URL, a path on the server with its query. */
    public static DetailResponse fetchUserDetail(Context context, String url) throws Exception {
        // Built without url(), so no extension or "?" is added. The given url must carry its own
        // path and query.
        return new DetailResponse(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + url + UrlConfig.getCommonParams(context), 0, true, false));
    }

    /** The user's receiver addresses. */
    public static ApiResult3 getReceiverList(Context context) throws Exception {
        return new ApiResult3(HttpClient.request(context, url(context, "", "/weshop/user/WsReceiverList", ""), 0, true, false));
    }

    /** Saves the changed receiver address under its id. */
    public static ApiResult2 editReceiver(Context context, ReceiverInfo info) throws Exception {
        // postCode, address, name and mobile number are encoded. The ids, area code, phone number,
        // extension and default flag go in as they are.
        String query = "ID=" + info.id + "&Province=" + info.provinceId + "&City=" + info.cityId + "&District=" + info.districtId
                + "&postCode=" + Uri.encode(info.postCode) + "&address=" + Uri.encode(info.address)
                + "&receiverName=" + Uri.encode(info.receiverName) + "&mobileNumber=" + Uri.encode(info.mobileNumber)
                + "&areaCode=" + info.areaCode + "&phoneNumber=" + info.phoneNumber + "&phoneExt=" + info.phoneExt
                + "&IsDefault=" + info.isDefault;
        return new ApiResult(HttpClient.request(context, url(context, "", "/weshop/user/WsReceiverEdit", query), 0, true, false)).status;
    }

    /** The regions under the parent: 1 gives the provinces, a province its cities, a city its districts. */
    public static CityListResponse getCityList(Context context, int parentId) throws Exception {
        return new CityListResponse(HttpClient.request(context, url(context, "", "/weshop/WsCityList", "ParentID=" + parentId), 0, true, false));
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
        // noCache is passed as the last request flag, where most calls pass a constant.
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
        // url must not be null. This prefix is checked first, so an "actionitems:" link is never
        // treated as a web page. The group runs in the background, so this returns before the
        // group does.
        if (url.startsWith("actionitems:")) {
            final String groupId = url.substring("actionitems:".length());
            runActionGroup(context, groupId);
            return new UrlAction(UrlActionType.ACTION, groupId);
        }
        // A Jump.aspx link counts only when it starts with the app's own base URL. Links from
        // other hosts fall through to a web page.
        if (url.indexOf("Jump.aspx?") >= 0 && url.startsWith(UrlConfig.getBaseUrl(context, ""))) {
            Uri uri = Uri.parse(url);
            // An ActionGroup parameter wins over the others and is left for the caller to run.
            if (uri.getQueryParameter("ActionGroup") != null) {
                return new UrlAction(UrlActionType.ACTIONGROUP, uri.getQueryParameter("ActionGroup"));
            }
            ActionItem item = new ActionItem();
            // getQueryParameter decodes the values, so
            // "Jump.aspx?ActionType=8001&ActionParam=%26goodsId%3D5" gives type 8001 and
            // "&goodsId=5". A non-numeric number throws NumberFormatException.
            item.actionType = parseInt(uri.getQueryParameter("ActionType"));
            item.actionId = parseInt(uri.getQueryParameter("ActionID"));
            item.zoneId = parseInt(uri.getQueryParameter("ZID"));
            item.sourceId = valueOf(uri.getQueryParameter("SourceID"));
            item.actionParam = valueOf(uri.getQueryParameter("ActionParam"));
            item.title = valueOf(uri.getQueryParameter("Title"));
            // Dispatched at once, on the calling thread.
            ActionDispatcher.dispatch(context, item, null);
            return new UrlAction(UrlActionType.ACTION, url);
        }
        return new UrlAction(UrlActionType.WEBPAGE, url);
    }

    /** Fetches the group's actions off the UI thread, then runs the one, or lets the user pick. */
    private static void runActionGroup(final Context context, final String groupId) {
        // Results go through a main-looper handler, so the dialogs and dispatches run on the UI
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                byte[] bytes = HttpClient.request(context, url(context, "", "/module/ActionGroup", "GroupID=" + Uri.encode(groupId)), 0, true, false);
                // getJSONObject throws when "StatusInfo" is missing, and the catch below turns
                // that into the generic message.
                final ApiResult2 group = new ApiResult2(new JSONObject(new String(bytes, "UTF-8")).getJSONObject("StatusInfo"));
                handler.post(() -> {
                    // A failed or empty group shows its message with its actions, one action runs
                    // at once, and several become a list to pick from. The context must be an
                    // Activity.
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
                // Any failure, network or parsing, ends in the generic m199 message.
                handler.post(() -> ActionDispatcher.showMessage((android.app.Activity) context, context.getString(R.string.m199), null));
            }
        }).start();
    }

    public static ShopCartResult getShopCart(Context context) throws Exception {
        return new ShopCartResult(HttpClient.request(context, url(context, "", "/weshop/order/WsShopCartList", ""), 0, true, false));
    }

    /** An alert with its title, message and icon, closed by its one button. */
    public static void showAlert(android.app.Activity activity, String title, String message, int icon) {
        // Must be called on the UI thread, like every dialog shown here.
        new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.whole_confirm, null).show();
    }

    /** A message without buttons, shown until the caller closes it. */
    public static AlertDialog showMessageDialog(android.app.Activity activity, String title, String message, boolean cancelable) {
        // The dialog is returned so the caller can dismiss it. When cancelable is false, the back
        // key does not close it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable).create();
        dialog.show();
        return dialog;
    }

    private static int parseInt(String value) {
        // Null and "" give 0. Any other non-number throws NumberFormatException.
        return value == null || value.equals("") ? 0 : Integer.parseInt(value);
    }

    private static String valueOf(String value) {
        // Null gives "", so the item's strings stay non-null.
        return value == null ? "" : value;
    }
}
