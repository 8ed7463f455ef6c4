/*
 * Drives the app's goods detail page, full comment list, evaluation list, shop home, photo picker
 * and picture album through Robolectric against the shared test server, checking both what each
 * screen shows and what the server's JSON data holds afterwards. Most tests enter through opened,
 * which loads the main page's WebView and hands a link straight to its WebViewClient so the app
 * starts the target screen as it would from a tapped link. Server state in server.data.goodsData
 * and static flags such as UrlConfig.loginString are changed before or during a test to steer the
 * app into failure paths. Background work is awaited with waitFor, and idle moves the main
 * looper's clock forward so delayed UI work runs.
 */
package cn.sxypay.client3007275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import java.io.File;
import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.sxypay.client3007275.view.WeShopAlbumView;
import cn.sxypay.client3007275.view.WeShopCommentListView;
import cn.sxypay.client3007275.view.WeShopDetailPageView;
import unnamed.AlbumImage;
import unnamed.UrlConfig;

public class GoodsDetailTest extends AppTest {
    static final String DETAIL = "/Jump.aspx?ActionType=8001&ActionParam=%26goodsId%3D501&Title=x";

    /** Launches main and follows the start page's link to the screen it opens. */
    BaseActivity open(String link) {
        // Only the activity is returned; callers that must pause, resume or destroy it use opened
        // instead.
        return opened(link).get();
    }

    /** The screen that the start page's link opens, with its controller to pause, resume or close it. */
    ActivityController<BaseActivity> opened(String link) {
        main start = launch();
        // Waits until the start page has loaded, because the WebView's client is what turns a link
        // into a started activity.
        waitFor(() -> html(start) != null);
        WebView web = find(start.getWindow().getDecorView(), WebView.class);
        // Calls the client directly rather than loading the URL, so no page navigation is needed.
        // A relative link such as DETAIL is prefixed with the server's base URL, while a scheme
        // link such as "actionitems:8" passes unchanged.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.startsWith("/") ? server.baseUrl() + link : link);
        // peek leaves the intent queued so the next line can consume it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        // setup runs the new activity through create, start and resume, so its page view is built
        // and its first requests are sent before this returns.
        return org.robolectric.Robolectric.buildActivity(BaseActivity.class, shadowOf(start).getNextStartedActivity()).setup();
    }

    static String screen(BaseActivity activity) {
        // Returns the description of the whole window's view tree; tests search it with contains,
        // so a match can come from any view on screen.
        return describe(activity.getWindow().getDecorView());
    }

    /** The message of the dialog shown last, or null. */
    static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null both when no dialog has been shown and when the latest one has no message,
        // so waitFor loops keep polling in either case.
        return dialog == null || shadowOf(dialog).getMessage() == null ? null : shadowOf(dialog).getMessage().toString();
    }

    static void idle(long millis) {
        // Runs every main-looper task due within the given time, letting posted layouts and
        // delayed callbacks finish before rows are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Searches the server's comment array in order for the entry with the given id, returning null
     * when none matches; tests use it to confirm a post or a delete reached the server.
     */
    static JSONObject comment(JSONObject data, long id) {
        JSONArray comments = data.optJSONArray("comments");
        for (int i = 0; i < comments.length(); i++) {
            if (comments.optJSONObject(i).optLong("id") == id) {
                return comments.optJSONObject(i);
            }
        }
        return null;
    }

    BaseActivity detail() {
        BaseActivity detail = open(DETAIL);
        // Waits for this text so that every test starting here finds the comment list already
        // filled.
        waitFor(() -> screen(detail).contains("第25条评论"));
        return detail;
    }

    static ListView comments(BaseActivity detail) {
        // The detail page's comment list; its rows are counted and tapped directly by several
        // tests.
        return WeShopDetailPageView.getListView((WeShopDetailPageView) detail.pageView);
    }

    @Test
    public void goodsDetailShowsTheGoodsAndBuysOnceExpanded() throws Exception {
        login("shopper", "123456");
        BaseActivity detail = detail();
        WeShopDetailPageView page = (WeShopDetailPageView) detail.pageView;
        assertEquals("明前龙井", detail.header.titleText.getText().toString());
        assertTrue(screen(detail).contains("128"));
        assertEquals(2, WeShopDetailPageView.getGallery(page).getAdapter().getCount());
        TextView buy = findText(detail.pageView, "立即购买");
        buy.performClick();
        // The first tap only expands the buy panel; the spinner and count view are set once the
        // expansion animation has ended, so the second tap submits the order.
        waitFor(() -> !WeShopDetailPageView.isCollapsed(page) && !WeShopDetailPageView.isAnimating(page));
        WeShopDetailPageView.getSpinner(page).setSelection(1);
        WeShopDetailPageView.getBuyCountView(page).setText("3");
        buy.performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        cn.sxypay.client3007275.view.WeShopOrderSubmitView confirm = (cn.sxypay.client3007275.view.WeShopOrderSubmitView) follow(detail).pageView;
        assertEquals("数量：3", confirm.quantityText.getText().toString());
        // With a count of 3 and the price of 128 seen on the page, the total is 3 × 128 = 384.00.
        assertEquals("¥384.00", confirm.totalText.getText().toString());
        // The arrow folds the panel away again.
        WeShopDetailPageView.getArrowView(page).performClick();
        waitFor(() -> WeShopDetailPageView.isCollapsed(page) && !WeShopDetailPageView.isAnimating(page));
        // Collapsing hides the panel with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, WeShopDetailPageView.getExpandView(page).getVisibility());
    }

    @Test
    public void buyingNeedsALoginAndASkuStopsTouches() {
        // An empty login string makes the app treat the user as signed out.
        UrlConfig.loginString = "";
        BaseActivity detail = detail();
        WeShopDetailPageView page = (WeShopDetailPageView) detail.pageView;
        // Forcing the panel open makes the tap go straight to the buy step instead of first
        // expanding the panel.
        WeShopDetailPageView.setCollapsed(page, Boolean.FALSE);
        // Clearing the log first makes the empty-log check below prove that no action was
        // dispatched by this tap.
        ShadowLog.clear();
        findText(detail.pageView, "立即购买").performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("ActionDispatcher").isEmpty());
    }

    @Test
    public void detailCommentsReplyPostAndDeleteOwn() throws Exception {
        login("小美", "abc");
        BaseActivity detail = detail();
        ListView list = comments(detail);
        // The detail page lists three comments, so row positions below refer to those three.
        assertEquals(3, list.getAdapter().getCount());
        // Only the user's own comment (24) offers delete.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(0x7f0a025a).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(0x7f0a025a).getVisibility());
        // Tapping this control on the first row starts a reply, which prefills the input with "@"
        // and the row author's name.
        list.getChildAt(0).findViewById(0x7f0a00cf).performClick();
        EditText input = WeShopDetailPageView.getCommentInput((WeShopDetailPageView) detail.pageView);
        assertEquals("@shopper:", input.getText().toString());
        input.append("说得对");
        findText(detail.pageView, "发送").performClick();
        // The input is cleared once the post succeeds, which is the signal that the server
        // accepted it.
        waitFor(() -> input.getText().length() == 0);
        // Gives the refreshed list time to lay out its rows before row 0 is read.
        idle(100);
        // The count stays at three because the new reply takes the top row of the three shown.
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(describe(list.getChildAt(0)).contains("@shopper:说得对"));
        JSONObject posted = comment(server.data.goodsData, 27);
        // The posted comment gets id 27 and records the reply target: comment 25 and that
        // comment's author, user 1.
        assertEquals(25, posted.getLong("replyId"));
        assertEquals(1, posted.getLong("replyUserId"));

        // The new reply is the current user's own comment, so its delete control is present and
        // removes it from the server and then from the list.
        list.getChildAt(0).findViewById(0x7f0a025a).performClick();
        waitFor(() -> comment(server.data.goodsData, 27) == null);
        waitFor(() -> list.getAdapter().getCount() == 2);
    }

    @Test
    public void postingFailsWithTheServersMessage() {
        // Signed out, the server refuses the post and its refusal text appears in a dialog.
        UrlConfig.loginString = "";
        BaseActivity detail = detail();
        WeShopDetailPageView.getCommentInput((WeShopDetailPageView) detail.pageView).setText("你好");
        findText(detail.pageView, "发送").performClick();
        waitFor(() -> "请先登录".equals(message()));
        // A failed post leaves the list at its three comments.
        assertEquals(3, comments(detail).getAdapter().getCount());
    }

    @Test
    public void unknownGoodsShowsTheMessage() {
        // Goods 999 is absent from the server data, so loading fails and the server's message is
        // shown in a dialog.
        open("/Jump.aspx?ActionType=8001&ActionParam=%26goodsId%3D999");
        waitFor(() -> "商品不存在".equals(message()));
    }

    @Test
    public void shopBlockShowsTheOwnerAndOpensShopAndGoods() {
        BaseActivity detail = detail();
        // Switching to the shop tab loads the owner block below.
        findText(detail.pageView, "店铺").performClick();
        waitFor(() -> screen(detail).contains("店主老李"));
        assertTrue(screen(detail).contains("李记茶庄"));
        TextView item = findText(detail.pageView, "碧螺春");
        item.performClick();
        assertEquals("&goodsId=502", shadowOf(detail).getNextStartedActivity().getStringExtra("ActionParam"));
        findText(detail.pageView, "李记茶庄").performClick();
        BaseActivity shop = follow(detail);
        waitFor(() -> screen(shop).contains("碧螺春"));
    }

    @Test
    public void commentListPagesRepliesFiltersAndDeletesOwn() throws Exception {
        login("shopper", "123456");
        BaseActivity detail = detail();
        // Opens the full comment list screen, which pages in groups of twenty.
        findText(detail.pageView, "查看全部评论").performClick();
        BaseActivity all = follow(detail);
        ListView list = WeShopCommentListView.getListView((WeShopCommentListView) all.pageView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        // Selecting the last row of the first page, index 19, triggers loading the next page; the
        // server's 25 comments make that page the final one.
        list.setSelection(19);
        waitFor(() -> list.getAdapter().getCount() == 25);
        assertTrue(WeShopCommentListView.getListView((WeShopCommentListView) all.pageView).isLastPage);

        // Scrolls back to the top and lets rows lay out so getChildAt(1) is the second comment.
        list.setSelection(0);
        idle(100);
        // Tapping this view on a row starts a reply to that row's author, prefilling the input.
        list.getChildAt(1).findViewById(R.id.wscomment_pic_icon).performClick();
        EditText input = WeShopCommentListView.getCommentInput((WeShopCommentListView) all.pageView);
        assertEquals("@小美:", input.getText().toString());
        input.append("谢谢");
        findText(all.pageView, "发送").performClick();
        waitFor(() -> list.getAdapter().getCount() == 26);
        // The new reply is inserted at adapter position 0, raising the count from 25 to 26.
        assertEquals("@小美:谢谢", ((unnamed.Comment) list.getAdapter().getItem(0)).content);
        assertEquals(2, comment(server.data.goodsData, 27).getLong("replyUserId"));

        // The filter icon narrows the list to the current user's own comments, 14 of the 26.
        WeShopCommentListView.getFilterIcon((WeShopCommentListView) all.pageView).performClick();
        waitFor(() -> list.getAdapter().getCount() == 14);
        idle(100);
        // On this list the delete action sits on this row view; it removes comment 27 from the
        // server and the count drops from 14 to 13.
        list.getChildAt(0).findViewById(R.id.wscomment_reply_count).performClick();
        waitFor(() -> comment(server.data.goodsData, 27) == null);
        waitFor(() -> list.getAdapter().getCount() == 13);
    }

    /** Opens all the goods' comments from the detail page and waits for their first page. */
    WeShopCommentListView allComments() {
        BaseActivity detail = detail();
        findText(detail.pageView, "查看全部评论").performClick();
        WeShopCommentListView view = (WeShopCommentListView) follow(detail).pageView;
        waitFor(() -> WeShopCommentListView.getListView(view).getAdapter() != null && WeShopCommentListView.getListView(view).getAdapter().getCount() == 20);
        return view;
    }

    @Test
    public void aPageThatFailsLetsTheListLoadOn() throws Exception {
        ListView list = WeShopCommentListView.getListView(allComments());
        // Removing goods 501 makes every later page request fail.
        server.data.goodsData.getJSONObject("goods").remove("501");
        list.setSelection(19);
        waitFor(() -> "商品不存在".equals(message()));
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        // After the failure is dismissed, selecting the last row again must send a new request; a
        // different latest dialog proves the list did not stay blocked by the failed one.
        failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        list.setSelection(19);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != failed);
    }

    @Test
    public void filteringToNoOwnCommentsSaysSo() throws Exception {
        login("阿明", "abc");
        WeShopCommentListView view = allComments();
        WeShopCommentListView.getFilterIcon(view).performClick();
        // Both the toast and a hidden progress dialog are required, so an empty result may not
        // leave the spinner up.
        waitFor(() -> "你还没有发表过评论".equals(ShadowToast.getTextOfLatestToast()) && !WeShopCommentListView.getProgressDialog(view).isShowing());
    }

    @Test
    public void aFailedFilterClosesItsDialog() {
        UrlConfig.loginString = "";
        WeShopCommentListView view = allComments();
        WeShopCommentListView.getFilterIcon(view).performClick();
        // Signed out, the filter request fails and its progress dialog must still close.
        waitFor(() -> !WeShopCommentListView.getProgressDialog(view).isShowing());
    }

    /** Evaluates the order line from the list's screen and hands the evaluation's result back to it. */
    static void evaluate(BaseActivity list, String line) {
        // Builds an evaluation action for the order line; commentOnly is set before dispatch.
        unnamed.ActionItem item = OrderTest.action(unnamed.ActionDispatcher.EVALUATION, line);
        item.commentOnly = true;
        unnamed.ActionDispatcher.dispatch(list, item, null);
        // The evaluation screen is started for a result, and the request is kept to return the
        // result to the list later.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        BaseActivity screen = org.robolectric.Robolectric.buildActivity(BaseActivity.class, request.intent).setup().get();
        find(screen.container, android.widget.RatingBar.class).setRating(5);
        find(screen.container, EditText.class).setText("好");
        OrderTest.button(screen, "提交评价").performClick();
        // Submitting finishes the screen, and only then is its result code available.
        waitFor(screen::isFinishing);
        // Delivering the result to the list screen with no data intent is what makes the list
        // decide whether to reload.
        shadowOf(list).receiveResult(request.intent, shadowOf(screen).getResultCode(), null);
    }

    @Test
    public void evaluationsReloadAfterAnEvaluationOnlyFromAGoodPage() throws Exception {
        login("shopper", "123456");
        for (int i = 1; i <= 25; i++) {
            // Adds 25 evaluations with ids 101 to 125 for goods 501, on top of the data's existing
            // one, so the list pages 20 and then reaches 26.
            server.data.goodsData.getJSONArray("comments").put(new JSONObject().put("id", 100 + i).put("hpUid", 501).put("shopId", 301).put("authorId", 2)
                    .put("content", "评价" + i).put("time", "2024-06-02").put("evaluation", true).put("approvers", new JSONArray()).put("images", new JSONArray()));
        }
        BaseActivity evaluations = open("actionitems:8");
        ListView list = WeShopCommentListView.getListView((WeShopCommentListView) evaluations.pageView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        list.setSelection(19);
        waitFor(() -> list.getAdapter().getCount() == 26);
        // A reload that fails keeps what the list shows.
        Object goods = server.data.goodsData.getJSONObject("goods").remove("501");
        evaluate(evaluations, "OrderID=1&Line=0");
        // The reload runs off the main thread; the sleep gives it time to fail before idle
        // delivers any result, so the count check sees the settled state.
        Thread.sleep(300);
        idle(100);
        // A failed reload keeps the 26 rows already shown.
        assertEquals(26, list.getAdapter().getCount());
        // A good one starts again from the first page, and the list pages on from there.
        server.data.goodsData.getJSONObject("goods").put("501", goods);
        evaluate(evaluations, "OrderID=1&Line=1");
        // A successful reload resets to the first 20, and paging from row 19 reaches 26 again, so
        // the page counter restarted.
        waitFor(() -> list.getAdapter().getCount() == 20);
        list.setSelection(19);
        waitFor(() -> list.getAdapter().getCount() == 26);
    }

    @Test
    public void aCommentDeletedThenScrolledOffTheDetailPageIsRemoved() throws Exception {
        // Giving this comment eight lines makes its row tall, so scrolling one list height moves
        // the deleted row out of view.
        server.data.goodsData.getJSONArray("comments").getJSONObject(23).put("content", "好\n".repeat(8));
        login("shopper", "123456");
        BaseActivity detail = detail();
        ListView list = comments(detail);
        list.getChildAt(0).findViewById(R.id.detail_comment_delete).performClick();
        // The row is scrolled away before the delete reply arrives; the list must still drop the
        // comment once the server confirms it.
        list.scrollListBy(list.getHeight());
        assertTrue(list.getFirstVisiblePosition() > 0);
        waitFor(() -> comment(server.data.goodsData, 25) == null && list.getAdapter().getCount() == 2);
    }

    @Test
    public void aCommentDeletedThenScrolledOffTheListIsRemoved() throws Exception {
        login("shopper", "123456");
        ListView list = WeShopCommentListView.getListView(allComments());
        list.getChildAt(0).findViewById(R.id.wscomment_reply_count).performClick();
        list.scrollListBy(list.getHeight());
        assertTrue(list.getFirstVisiblePosition() > 0);
        // Starting from the 20 loaded rows, removing comment 25 leaves 19.
        waitFor(() -> comment(server.data.goodsData, 25) == null && list.getAdapter().getCount() == 19);
    }

    /** How many threads not in the set are named with the prefix or run the class. */
    static long threads(java.util.Set<Thread> before, String name) {
        // A thread counts when it is new relative to the given set and either its name starts with
        // the string or some frame on its stack has exactly that class name; one string serves
        // both tests, so a class name also matches by frame and a name prefix also matches by
        // name.
        return Thread.getAllStackTraces().entrySet().stream().filter(e -> !before.contains(e.getKey()) && (e.getKey().getName().startsWith(name)
                || java.util.Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().equals(name)))).count();
    }

    @Test
    public void aDetailPageAddsNoPoolPerResumeAndItsSlideshowEndsWhenClosed() {
        // Snapshot taken before opening, so threads left from earlier setup are not counted.
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<BaseActivity> detail = opened(DETAIL);
        TextView badge = WeShopDetailPageView.getCartView((WeShopDetailPageView) detail.get().pageView);
        // Waits until loading has finished and exactly one slideshow thread runs.
        waitFor(() -> badge.getVisibility() == View.VISIBLE && threads(before, "unnamed.SlideshowRunnable") == 1);
        // A second snapshot after loading, so only threads added by the resumes below are counted.
        java.util.Set<Thread> loaded = Thread.getAllStackTraces().keySet();
        for (int i = 0; i < 10; i++) {
            detail.pause().resume();
        }
        // Ten pause and resume cycles may add at most two threads whose names start with "pool-",
        // the default naming of executor threads, so each resume must not create a new pool.
        assertTrue(threads(loaded, "pool-") <= 2);
        detail.get().finish();
        // finish alone does not destroy a Robolectric activity, so the controller drives the rest
        // of the lifecycle; the slideshow thread must then end.
        detail.pause().stop().destroy();
        waitFor(() -> threads(before, "unnamed.SlideshowRunnable") == 0);
    }

    @Test
    public void aRefreshToNoEvaluationsEmptiesTheList() throws Exception {
        login("shopper", "123456");
        BaseActivity evaluations = open("actionitems:8");
        waitFor(() -> screen(evaluations).contains("茶香浓郁"));
        // Removes the comment at index 25 of the server's array so the reload after the evaluation
        // returns nothing to show.
        server.data.goodsData.getJSONArray("comments").remove(25);
        evaluate(evaluations, "OrderID=1&Line=0");
        // The previously shown text must disappear, so an empty reload clears the list rather than
        // keeping stale rows.
        waitFor(() -> !screen(evaluations).contains("茶香浓郁"));
    }

    @Test
    public void aFailedFilterSaysWhyAndKeepsTheFilterShown() throws Exception {
        UrlConfig.loginString = "";
        WeShopCommentListView view = allComments();
        WeShopCommentListView.getFilterIcon(view).performClick();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // After signing in, the same filter icon still works and yields 13 own comments, so the
        // failure left the filter available.
        login("shopper", "123456");
        WeShopCommentListView.getFilterIcon(view).performClick();
        waitFor(() -> WeShopCommentListView.getListView(view).getAdapter().getCount() == 13);
    }

    @Test
    public void approvingOfflineClosesTheDialogAndSaysSo() throws Exception {
        login("小美", "abc");
        BaseActivity evaluations = open("actionitems:8");
        waitFor(() -> screen(evaluations).contains("茶香浓郁"));
        // With no active network info the app reports that the network is unavailable before any
        // request.
        shadowOf((android.net.ConnectivityManager) evaluations.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WeShopCommentListView view = (WeShopCommentListView) evaluations.pageView;
        WeShopCommentListView.getListView(view).getChildAt(0).findViewById(R.id.wscomment_e_pic).performClick();
        waitFor(() -> "网络不可用，请检查网络设置".equals(ShadowToast.getTextOfLatestToast()) && !WeShopCommentListView.getProgressDialog(view).isShowing());
    }

    @Test
    public void evaluationsAreApprovedOncePerMember() throws Exception {
        login("小美", "abc");
        BaseActivity evaluations = open("actionitems:8");
        waitFor(() -> screen(evaluations).contains("茶香浓郁"));
        // The first evaluation starts with one approval.
        assertTrue(screen(evaluations).contains("有用 1"));
        ListView list = WeShopCommentListView.getListView((WeShopCommentListView) evaluations.pageView);
        list.getChildAt(0).findViewById(R.id.wscomment_e_pic).performClick();
        // A member's first approval raises the count from 1 to 2 and shows a thanks toast.
        waitFor(() -> screen(evaluations).contains("有用 2"));
        assertEquals("感谢你的评价", ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).findViewById(R.id.wscomment_e_pic).performClick();
        // A second approval by the same member is refused with a toast and the count stays at 2.
        waitFor(() -> "你已经评价过了".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen(evaluations).contains("有用 2"));
    }

    @Test
    public void shopHomeShowsGoodsTwoARowAndOpensThem() {
        // Opens the home page of shop 301.
        BaseActivity shop = open("/Jump.aspx?ActionType=200010&ActionParam=%26shopId%3D301");
        waitFor(() -> screen(shop).contains("碧螺春"));
        assertEquals("李记茶庄", shop.header.titleText.getText().toString());
        assertTrue(screen(shop).contains("¥128.00"));
        // The shop's two goods share one row, so the adapter has a single item.
        assertEquals(1, ((ListView) shop.pageView).getAdapter().getCount());
        ((ListView) shop.pageView).getChildAt(0).findViewById(R.id.shop_home_goods_right_layout).performClick();
        // The right half of the row opens goods 502.
        assertEquals("&goodsId=502", shadowOf(shop).getNextStartedActivity().getStringExtra("ActionParam"));
    }

    @Test
    public void pickerChoosesRemovesTakesPhotosAndHandsBack() throws Exception {
        // The picker reads from external storage, so storage is marked mounted and one image file
        // is placed in the camera folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        new File(camera, "a.jpg").createNewFile();
        BaseActivity picker = open("/Jump.aspx?ActionType=200007&Title=x");
        WeShopAlbumView album = (WeShopAlbumView) picker.pageView;
        // The adapter's view is built directly, without layout, and clicked to select the image.
        CheckBox box = (CheckBox) WeShopAlbumView.getPickerAdapter(album).getView(0, null, null);
        box.performClick();
        assertEquals("1/9", WeShopAlbumView.getCountText(album).getText().toString());
        // Tapping the image in the selected strip removes it and unchecks it in the picker data.
        WeShopAlbumView.getSelectedAdapter(album).getView(0, null, null).performClick();
        assertEquals("0/9", WeShopAlbumView.getCountText(album).getText().toString());
        assertEquals(Boolean.FALSE, WeShopAlbumView.getAlbumData(album).checked.get(0));

        findText(picker.pageView, "拍照").performClick();
        ShadowActivity.IntentForResult capture = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture request code is 50001, and confirming later sets result code 50000.
        assertEquals(50001, capture.requestCode);
        // A RESULT_OK with no data is enough for the picker to add its own camera file to the
        // selection.
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals("1/9", WeShopAlbumView.getCountText(album).getText().toString());
        findText(picker.pageView, "确定").performClick();
        assertEquals(50000, shadowOf(picker).getResultCode());
        ArrayList pics = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SelectedPics");
        assertEquals(2, pics.size());
        assertTrue(((AlbumImage) pics.get(0)).path.endsWith("files/camera.jpg"));
    }

    @Test
    public void pickerStopsAtNineAndWithoutStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        // Ten images exceed the limit of nine shown by the counter.
        for (int i = 0; i < 10; i++) {
            new File(camera, i + ".jpg").createNewFile();
        }
        BaseActivity picker = open("/Jump.aspx?ActionType=200007&Title=x");
        WeShopAlbumView album = (WeShopAlbumView) picker.pageView;
        for (int i = 0; i < 10; i++) {
            WeShopAlbumView.getPickerAdapter(album).getView(i, null, null).performClick();
        }
        assertEquals("9/9", WeShopAlbumView.getCountText(album).getText().toString());
        // The tenth tap is refused, so index 9 stays unchecked at 9/9.
        assertEquals(Boolean.FALSE, WeShopAlbumView.getAlbumData(album).checked.get(9));
        findText(picker.pageView, "拍照").performClick();
        // At the limit, the camera button starts nothing.
        assertEquals(null, shadowOf(picker).peekNextStartedActivity());

        WeShopAlbumView.getSelectedAdapter(album).getView(0, null, null).performClick();
        // With one slot free again but storage removed, the camera button shows a dialog naming
        // the storage state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        findText(picker.pageView, "拍照").performClick();
        assertEquals("没有可用的存储卡：removed", message());
    }

    static TextView findText(View root, String text) {
        // Visits views depth first and returns the first TextView whose text equals the string
        // exactly and that isShown, so text on hidden tabs is skipped; returns null when nothing
        // matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void detailShowsTheCartCountAndTheShopsNoticeOnce() throws Exception {
        // Resetting the flag lets this test see the shop notice load, which is expected once and
        // then marked as loaded.
        MyApplication.noticeLoaded = false;
        server.data.goodsData.put("notice", "端午节发货顺延");
        BaseActivity detail = detail();
        TextView badge = WeShopDetailPageView.getCartView(find(detail.getWindow().getDecorView(), WeShopDetailPageView.class));
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // The cart badge shows a count of 4 from the server data.
        assertEquals("4", badge.getText().toString());
        waitFor(() -> "端午节发货顺延".equals(message()));
        assertTrue(MyApplication.noticeLoaded);
    }

    /** Whether the image shows a picture of the size asked of the stand-in, not the default one. */
    static boolean shows(View image, int width, int height) {
        android.graphics.drawable.Drawable shown = ((android.widget.ImageView) image).getDrawable();
        // True only for a BitmapDrawable of exactly the given size, so a placeholder of another
        // type or size fails the check.
        return shown instanceof android.graphics.drawable.BitmapDrawable && ((android.graphics.drawable.BitmapDrawable) shown).getBitmap().getWidth() == width
                && ((android.graphics.drawable.BitmapDrawable) shown).getBitmap().getHeight() == height;
    }

    @Test
    public void slideshowAndTheAlbumItOpensShowTheGoodsPictures() {
        BaseActivity detail = detail();
        android.widget.Gallery strip = WeShopDetailPageView.getGallery(find(detail.getWindow().getDecorView(), WeShopDetailPageView.class));
        // The slideshow image is expected at full screen width with height width × 739 / 1000 by
        // integer division; for example, a width of 480 gives 354.
        waitFor(() -> strip.getChildCount() > 0 && shows(strip.getChildAt(0).findViewById(R.id.detail_image), detail.screenWidth, detail.screenWidth * 739 / 1000));
        // Clicking position 1 opens the album with every goods picture address in order.
        strip.performItemClick(null, 1, 1);
        AlbumActivity album = org.robolectric.Robolectric.buildActivity(AlbumActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals(server.baseUrl() + "/files/g501a.png " + server.baseUrl() + "/files/g501b.png", String.join(" ", AlbumActivity.getPicList(album)));
        assertEquals("1/2", AlbumActivity.getPicNumView(album).getText().toString());
        android.widget.Gallery pictures = AlbumActivity.getGallery(album);
        waitFor(() -> pictures.getChildCount() > 0 && shows(pictures.getChildAt(0).findViewById(R.id.img), album.imageWidth, album.imageHeight));
    }

    @Test
    public void albumLaysOutAGoodsPictureThatHasNoAddress() throws Exception {
        // Blanks the first picture address of goods 501 in the server data before the detail page
        // loads.
        server.data.goodsData.getJSONObject("goods").getJSONObject("501").getJSONObject("goodsInfo").getJSONArray("picUrls").put(0, "");
        BaseActivity detail = detail();
        WeShopDetailPageView.getGallery(find(detail.getWindow().getDecorView(), WeShopDetailPageView.class)).performItemClick(null, 1, 1);
        AlbumActivity album = org.robolectric.Robolectric.buildActivity(AlbumActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        android.widget.Gallery pictures = AlbumActivity.getGallery(album);
        // The second picture must still be laid out at the album's size, and the counter stays at
        // 1/2.
        waitFor(() -> pictures.getChildCount() == 2 && shows(pictures.getChildAt(1).findViewById(R.id.img), album.imageWidth, album.imageHeight));
        assertEquals("1/2", AlbumActivity.getPicNumView(album).getText().toString());
    }

    /** Taps the link and waits for the home page that it opens to show the user's name. */
    static void opensHomePageOf(BaseActivity from, View link, String name) {
        link.performClick();
        // Waits for the started intent because some links open the home page only after a request.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        BaseActivity home = follow(from);
        waitFor(() -> screen(home).contains(name));
    }

    @Test
    public void ownerPartnerVisitorAndCommentAvatarsOpenTheUsersHomePages() {
        BaseActivity detail = detail();
        // The avatar on the second comment row opens its author's home page.
        opensHomePageOf(detail, comments(detail).getChildAt(1).findViewById(R.id.detail_comment_avatar), "小美");
        findText(detail.pageView, "店铺").performClick();
        waitFor(() -> screen(detail).contains("店主老李"));
        // The header view shown on the shop tab opens the shop owner's home page.
        opensHomePageOf(detail, WeShopDetailPageView.getHeaderView((WeShopDetailPageView) detail.pageView), "店主老李");
        opensHomePageOf(detail, findText(detail.pageView, "合伙人主页"), "小美");
        findText(detail.pageView, "访客").performClick();
        android.widget.GridView visitors = find(detail.pageView, android.widget.GridView.class);
        // The visitors tab fills a grid with one visitor, whose cell opens that user's home page.
        waitFor(() -> visitors.getChildCount() == 1);
        opensHomePageOf(detail, visitors.getChildAt(0), "shopper");
    }

    @Test
    public void allPicturesShowTheGoodsPictures() {
        BaseActivity detail = detail();
        findText(detail.pageView, "访客").performClick();
        // The "查看全部" link on the visitors tab opens a grid screen.
        findText(detail.pageView, "查看全部").performClick();
        android.widget.GridView grid = (android.widget.GridView) follow(detail).pageView;
        assertEquals(1, grid.getAdapter().getCount());
        // The cell's tag holds its picture address, a file served by the test server.
        assertEquals(server.baseUrl() + "/files/u1.png", grid.getAdapter().getView(0, null, grid).getTag());
    }
}
