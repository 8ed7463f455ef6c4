/*
 * Robolectric tests for the nearby-shop list and shop details, the friend feed and the message
 * screen. Each screen is reached either by a Jump.aspx link handed to the start page's
 * WebViewClient through open, or by ActionDispatcher.dispatch with a built ActionItem, and is then
 * built with follow. The rows, row and texts helpers read what a list shows by building row views
 * and collecting the visible, non-empty TextView texts in tree order. Tests drive scroll
 * listeners, the category popup, search and send, and edit server.data or stop the server to check
 * reloads and error dialogs.
 */
package cn.sxypay.client3007275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sxypay.client3007275.view.WeShopAroundDetailView;
import cn.sxypay.client3007275.view.WeShopAroundView;
import cn.sxypay.client3007275.view.WeShopMessageHistroyListView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;

/** Nearby shops and a shop's details, the friend feed and a conversation, opened from the start page. */
public class NearbyTest extends AppTest {

    /** Follows a start page link as the web engine would, and opens the screen it starts. */
    private BaseActivity open(String link) {
        main start = launch();
        waitFor(() -> html(start) != null);
        WebView web = find(start.getWindow().getDecorView(), WebView.class);
        // Checks that the start page's HTML contains the link before following it, so the test
        // fails here if the page stops offering that link.
        assertTrue(html(start).contains(link));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + link);
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        return follow(start);
    }

    private static ListView list(BaseActivity activity) {
        return find(activity.container, ListView.class);
    }

    /**
     * Returns -1 when there is no list or adapter yet, so waits on a row count cannot pass before
     * the list exists; 0 means a loaded, empty list.
     */
    private static int rows(BaseActivity activity) {
        ListView list = list(activity);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /** The texts a row shows. */
    private static String row(BaseActivity activity, int position) {
        // A null convertView makes the adapter build a fresh row, so the result does not depend on
        // which rows the ListView has on screen.
        ListView list = list(activity);
        return texts(list.getAdapter().getView(position, null, list));
    }

    /**
     * Depth-first walk: a view that is not VISIBLE is skipped together with its children, and each
     * non-empty TextView's text is added followed by a newline. A row with a title and a hidden
     * label therefore gives just the title and a newline. Buttons and EditTexts are TextViews too,
     * so their texts are included.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        // The instanceof test sits in the loop condition, so a view that is not a group runs no
        // iterations.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Skips ProgressDialogs, so a loading spinner is never returned in place of the message
     * dialog.
     */
    private static AlertDialog dialog() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** Lets the feed's delayed updates (2 s) run. */
    private static void later() {
        // 50 rounds of 100 ms of looper time cover 5 s, more than the 2 s delay; the short real
        // sleep in each round gives background threads time to post their results.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void search(BaseActivity activity, String text) {
        // Uses the first EditText in the container and fires the search IME action, as the
        // keyboard's search key would.
        EditText input = find(activity.container, EditText.class);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void nearbyShopsPageByTenAndByCategory() {
        BaseActivity shops = open("/Jump.aspx?ActionType=9001");
        waitFor(() -> rows(shops) == 10);
        assertEquals("周边商家", shops.header.titleText.getText().toString());
        // Row texts come in texts' order; the first shop has an extra marker line the second
        // lacks, and the second shows the text for missing hours.
        assertEquals("街角面馆1号店\n营业时间: 09:00-21:00\n离你100米\n折\n", row(shops, 0));
        assertEquals("街角超市1号店\n营业时间: 暂无\n离你200米\n", row(shops, 1));

        ListView list = list(shops);
        // First visible 5 plus 5 visible reaches the total of 10, so the last row is on screen and
        // the next page arrives, taking the list to 12.
        WeShopAroundView.getScrollListener((WeShopAroundView) shops.pageView).onScroll(list, 5, 5, 10);
        waitFor(() -> rows(shops) == 12);

        // The first TextView in the container is the category label, and a tap on it shows the
        // category popup.
        TextView label = find(shops.container, TextView.class);
        label.performClick();
        assertTrue(WeShopAroundView.getCategoryPopup().isShowing());
        ListView categories = (ListView) WeShopAroundView.getCategoryPopup().getContentView();
        waitFor(() -> categories.getAdapter().getCount() == 4);
        // Position 1 picks the second category: its name becomes the label, the popup closes and
        // its four shops replace the list.
        categories.performItemClick(null, 1, 1);
        waitFor(() -> rows(shops) == 4);
        assertEquals("美食", label.getText().toString());
        assertFalse(WeShopAroundView.getCategoryPopup().isShowing());
        assertTrue(row(shops, 3).startsWith("街角面馆4号店"));
    }

    @Test
    public void searchFiltersAndClearingTheBoxShowsAllAgain() {
        BaseActivity shops = open("/Jump.aspx?ActionType=9001");
        waitFor(() -> rows(shops) == 10);
        EditText input = find(shops.container, EditText.class);
        // Tapping the box removes its hint and hides the search icon.
        input.performClick();
        assertEquals(null, input.getHint());
        assertEquals(View.GONE, WeShopAroundView.getSearchIcon((WeShopAroundView) shops.pageView).getVisibility());
        search(shops, "超市");
        waitFor(() -> rows(shops) == 4);
        assertTrue(row(shops, 0).startsWith("街角超市1号店"));
        search(shops, "没有这家");
        // The box is cleared once this search has answered, so that the two loads do not mix.
        waitFor(() -> server.log.stream().anyMatch(u -> u.contains(android.net.Uri.encode("没有这家"))) && !WeShopAroundView.isLoading((WeShopAroundView) shops.pageView));
        assertEquals(0, rows(shops));
        // Clearing the box, with no search action, reloads the full list of 10.
        input.setText("");
        waitFor(() -> rows(shops) == 10);
    }

    @Test
    public void failedShopLoadsAreShownAndClearTheLoadingFlag() {
        BaseActivity shops = open("/Jump.aspx?ActionType=9001");
        waitFor(() -> rows(shops) == 10);
        WeShopAroundView view = (WeShopAroundView) shops.pageView;
        TextView label = find(shops.container, TextView.class);
        ListView categories = (ListView) WeShopAroundView.getCategoryPopup().getContentView();
        waitFor(() -> categories.getAdapter().getCount() == 4);
        // The shop drops a category while its list is open.
        server.data.shopCategories.remove(3);
        label.performClick();
        // Position 3 now names the category the server has dropped, so the load fails with the
        // server's message, and the loading flag still has to be cleared.
        categories.performItemClick(null, 3, 3);
        assertEquals("分类不存在", message(dialog()));
        assertFalse(WeShopAroundView.isLoading(view));

        // Clears the shadow's dialog record, so dialog() cannot return the earlier error.
        ShadowAlertDialog.reset();
        label.performClick();
        categories.performItemClick(null, 0, 0);
        waitFor(() -> rows(shops) == 10 && !WeShopAroundView.isLoading(view));
        standin.ShopServer.stop();
        // With the server stopped, the next-page load that this scroll starts fails with the
        // network message, and the loading flag is cleared again.
        WeShopAroundView.getScrollListener(view).onScroll(list(shops), 5, 5, 10);
        assertEquals("网络不给力，请稍后再试", message(dialog()));
        assertFalse(WeShopAroundView.isLoading(view));
    }

    @Test
    public void tappedShopShowsItsDetailsItsPageAndDials() throws Exception {
        BaseActivity shops = open("/Jump.aspx?ActionType=9001");
        waitFor(() -> rows(shops) == 10);
        list(shops).performItemClick(null, 0, 0);
        // The tapped shop starts a detail screen for a result, and startedForResult is given
        // request code 60234 to find that Intent.
        BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, startedForResult(shops, 60234)).setup().get();
        String shown = describe(detail.container);
        assertTrue(shown, shown.contains("街角面馆1号店\n折\n营业时间: 09:00-21:00\n0571-88001000\n欢迎光临\n老字号面馆\n节假日照常营业"));
        assertEquals("街角面馆1号店", detail.header.titleText.getText().toString());
        WebView web = find(detail.container, WebView.class);
        assertEquals(server.baseUrl() + "/shop/101.html", shadowOf(web).getLastLoadedUrl());
        // The page the web engine would show is the shop's own.
        String page = new String(unnamed.HttpClient.request(detail, shadowOf(web).getLastLoadedUrl(), 0, true, false), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(page, page.contains("<h1>街角面馆1号店</h1><p>老字号面馆</p>"));

        // A tap on the phone text starts ACTION_DIAL with a tel: URI built from the shown number.
        WeShopAroundDetailView.getPhoneText((WeShopAroundDetailView) detail.pageView).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88001000", dial.getDataString());
    }

    @Test
    public void shopDetailWithoutPhoneOrHoursAndUnknownShop() {
        main start = launch();
        // Builds the action directly rather than through a link; shop 102 is held on the server
        // without a phone or hours.
        ActionItem item = new ActionItem();
        item.actionType = ActionDispatcher.AROUND_SHOP_DETAIL;
        item.actionId = 102;
        ActionDispatcher.dispatch(start, item, null);
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        BaseActivity detail = follow(start);
        String shown = describe(detail.container);
        assertTrue(shown, shown.contains("营业时间: 暂无\n暂无电话\n"));
        // Without a phone, tapping the phone text starts nothing.
        WeShopAroundDetailView.getPhoneText((WeShopAroundDetailView) detail.pageView).performClick();
        assertEquals(null, shadowOf(detail).getNextStartedActivity());

        // The same item is reused with id 999, which the server does not know, so dispatch shows a
        // dialog on the start screen instead of opening a screen.
        item.actionId = 999;
        ActionDispatcher.dispatch(start, item, null);
        assertEquals("获取商家详情失败", message(dialog()));
    }

    @Test
    public void shopWebPageRunsOwnLinksAndReportsErrorsAndAlerts() {
        main start = launch();
        ActionItem item = new ActionItem();
        item.actionType = ActionDispatcher.AROUND_SHOP_DETAIL;
        item.actionId = 101;
        ActionDispatcher.dispatch(start, item, null);
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        BaseActivity detail = follow(start);
        WebView web = find(detail.container, WebView.class);
        // A link off the shop's base URL returns false and is left to the WebView; its own
        // Jump.aspx link is handled and opens the nearby list, whose Intent has an AroundShops
        // extra.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.com/a.html"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "/Jump.aspx?ActionType=9001"));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertTrue(shadowOf(detail).getNextStartedActivity().hasExtra("AroundShops"));

        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the description appears in a toast, and idling
        // lets a toast posted to the main thread show.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", "http://example.com");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网页加载出错: host lookup", ShadowToast.getTextOfLatestToast());

        shadowOf(web).getWebChromeClient().onJsAlert(web, "", "已收藏", new android.webkit.JsPromptResult(null));
        AlertDialog alert = dialog();
        assertEquals("已收藏", message(alert));
        // The alert's negative button closes it.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }

    @Test
    public void friendFeedLoadsMoreDropsEmptyEntriesAndReloadsFromTheMenusRefresh() throws Exception {
        login("shopper", "123456");
        BaseActivity feed = open("/Jump.aspx?ActionType=9002");
        // 21 rows are 20 entries plus a final 查看更多 row.
        assertEquals(21, rows(feed));
        assertTrue(row(feed, 0).startsWith("好友1\n"));
        assertTrue(row(feed, 0).contains("今天的第1条动态\n1\n1\n"));
        assertEquals("查看更多", row(feed, 20).trim());
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = list(feed);
        TextView more = (TextView) list.getAdapter().getView(20, null, list);
        // The more row loads after a 2 s delay, so later() runs before the count; 25 rows are 24
        // entries plus the row, and its text changes to 没有更多了.
        more.performClick();
        later();
        assertEquals(25, rows(feed));
        assertTrue(row(feed, 23).startsWith("好友24\n"));
        assertEquals("没有更多了", more.getText().toString());

        // Renames friend 1's first entry and refreshes from the menu. The feed reloads from its
        // first page, back to 21 rows, and the same more view object is reset, so that footer is
        // one view kept across reloads.
        server.data.friendDynamics.get("1").getJSONObject(0).put("nickname", "老朋友");
        menuRow(feed, "刷新");
        later();
        assertEquals(21, rows(feed));
        assertTrue(row(feed, 0).startsWith("老朋友\n"));
        assertEquals("查看更多", more.getText().toString());
    }

    @Test
    public void friendFeedAndMessagesNeedALogin() {
        main start = launch();
        ActionItem item = new ActionItem();
        item.actionType = ActionDispatcher.FRIEND_DYNAMICS;
        ActionDispatcher.dispatch(start, item, null);
        // Without a login the feed opens no screen and shows a login dialog instead.
        assertEquals("请先登录", message(dialog()));
        ShadowAlertDialog.reset();
        item.actionType = ActionDispatcher.MESSAGE_HISTORY;
        ActionDispatcher.dispatch(start, item, null);
        // The message screen does open, and only shows the login dialog once its load has ended.
        BaseActivity talk = follow(start);
        waitFor(() -> !WeShopMessageHistroyListView.isLoading(find(talk.container, WeShopMessageHistroyListView.class)));
        assertEquals("请先登录", message(dialog()));
    }

    @Test
    public void messagesShowNewestPageLoadOlderAtTopAndSend() throws Exception {
        login("shopper", "123456");
        // ActionParam carries ToUid=7 in URL-encoded form.
        BaseActivity talk = open("/Jump.aspx?ActionType=9003&ActionParam=ToUid%3D7");
        waitFor(() -> rows(talk) >= 20);
        assertTrue(java.util.stream.IntStream.range(0, rows(talk)).anyMatch(i -> row(talk, i).contains("第25条留言")));
        ListView list = list(talk);
        // First visible 0 means the list is scrolled to its top, which loads the older messages,
        // so the list grows to all 25.
        shadowOf(list).getOnScrollListener().onScroll(list, 0, 5, rows(talk));
        waitFor(() -> rows(talk) == 25);
        assertTrue(java.util.stream.IntStream.range(0, rows(talk)).anyMatch(i -> row(talk, i).contains("第1条留言")));

        EditText input = find(talk.container, EditText.class);
        Button send = find(talk.container, Button.class);
        input.setText("明天到货吗？");
        send.performClick();
        waitFor(() -> rows(talk) == 26);
        // The first sent message shows a line shaped like yyyy-MM-dd HH:mm:ss above its text; the
        // second, sent right after, shows only its text.
        assertTrue(row(talk, 25).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\n明天到货吗？\n"));
        assertEquals("", input.getText().toString());
        input.setText("好的");
        send.performClick();
        waitFor(() -> rows(talk) == 27);
        assertEquals("好的\n", row(talk, 26));
        // The server now holds 27 messages for this conversation under the key 1|7.
        assertEquals(27, server.data.messages.get("1|7").length());

        // A text of only a space counts as empty: a dialog appears and the input keeps its text.
        input.setText(" ");
        send.performClick();
        assertEquals("消息不能为空", message(dialog()));
        assertEquals(" ", input.getText().toString());

        // Only the down event of back is sent; it sets result code 60235 and finishes the screen.
        talk.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(60235, shadowOf(talk).getResultCode());
        assertTrue(talk.isFinishing());
    }
}
