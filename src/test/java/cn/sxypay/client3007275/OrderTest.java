/*
 * Robolectric tests that drive the shop client's order screens against the local test server. Each
 * test logs in as the seeded shopper, then either dispatches an ActionItem straight through
 * ActionDispatcher or feeds a start-page link to the WebView client. The helpers then wait for the
 * started screen and adopt it, and read list rows by asking the ListView adapter for fresh views.
 * Several tests first change server.data orders or stop the server, so that the screens show a
 * given state or a failure message.
 */
package cn.sxypay.client3007275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.text.SimpleDateFormat;
import java.util.Date;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.sxypay.client3007275.view.WeShopOrderDetailPage;
import standin.ShopServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.OrderItem;
import unnamed.UrlConfig;

/** My orders, the order detail with its rows and actions, and the order's tracking. */
public class OrderTest extends AppTest {

    /**
     * Runs before every test, so each list, detail and tracking request is made as the logged-in
     * shopper; the failure test later clears UrlConfig.loginString to see the logged-out message.
     */
    @Before
    public void logIn() throws Exception {
        login("shopper", "123456");
    }

    /**
     * Polls until the activity has asked to start another screen, then returns what follow builds
     * from that request; it fails by timeout if nothing is started.
     */
    static BaseActivity next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** Runs the action as a server page would hand it over, and opens the screen it starts. */
    static BaseActivity open(Activity from, int type, String param) {
        // Dispatches without a WebView, so a test can pass any type and parameter, malformed ones
        // included.
        ActionDispatcher.dispatch(from, action(type, param), null);
        return next(from);
    }

    /**
     * Besides the type and parameter, keepInHistory is the only field set, and it is always true
     * here.
     */
    static ActionItem action(int type, String param) {
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.actionParam = param;
        item.keepInHistory = true;
        return item;
    }

    /** The message of the dialog on screen, once it shows the expected one. */
    static void waitForMessage(String expected) {
        // Waits instead of reading once, because dialogs appear after background loading;
        // String.valueOf turns a missing message into the text null instead of throwing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && expected.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    /**
     * Takes the first ListView in the window and builds the row from the adapter with no recycled
     * view, so rows off screen can be read too and always reflect the current adapter data.
     */
    static View row(BaseActivity activity, int position) {
        ListView list = find(activity.getWindow().getDecorView(), ListView.class);
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Returns null when the view is INVISIBLE or GONE, which lets tests assert with
     * assertEquals(null, …) that a badge or second action is hidden.
     */
    static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    static TextView button(BaseActivity activity, String label) {
        return button(activity.getWindow().getDecorView(), label);
    }

    /**
     * Depth-first, parent before children, first match wins; only an exact text match on a view
     * that is itself VISIBLE counts, and since Button extends TextView, buttons match too.
     */
    static TextView button(View root, String label) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(label) && root.getVisibility() == View.VISIBLE) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            TextView found = button(((android.view.ViewGroup) root).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void myOrdersFromTheStartPageOpenAnOrderWithItsRowsAndSummary() {
        main start = launch();
        waitFor(() -> html(start) != null);
        // The start page must carry a link with ActionType=232 before the test follows one like
        // it.
        assertTrue(html(start).contains("ActionType=232"));
        WebView web = find(start.getWindow().getDecorView(), WebView.class);
        // Calls the client's URL hook as the web engine would on a tap, so the app's own link
        // handling opens the list; the Title parameter is percent-encoded and ends up as the
        // header title checked next.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl()
                + "/Jump.aspx?ActionType=232&ActionParam=FilterType%3D0&Title=%E6%88%91%E7%9A%84%E8%AE%A2%E5%8D%95");
        BaseActivity orders = next(start);
        assertEquals("我的订单", orders.header.titleText.getText().toString());
        assertEquals("全部订单\n订单 2015030101  待收货  ¥227.00\n订单 2015030102  待付款  ¥59.00\n",
                describe(orders.container));

        // The label joins order number, state and price with two spaces each and must match
        // exactly.
        button(orders, "订单 2015030101  待收货  ¥227.00").performClick();
        BaseActivity detail = next(orders);
        // For order 2015030101 the adapter holds two product rows at positions 0 and 1 and the
        // summary at 2.
        View shirt = row(detail, 0);
        assertEquals("纯棉T恤", text(shirt, R.id.order_detail_product_title));
        assertEquals("白色 XL", text(shirt, R.id.order_detail_product_subtitle));
        assertEquals("包邮", text(shirt, R.id.order_detail_badge));
        assertEquals("待收货", text(shirt, R.id.order_detail_product_status));
        assertEquals("x2", text(shirt, R.id.order_detail_product_quantity));
        assertEquals("查看物流", text(shirt, R.id.order_detail_product_action1));
        // In this order state the product has a single action, so the second action view is
        // hidden.
        assertEquals(null, text(shirt, R.id.order_detail_product_action2));
        assertEquals(null, text(row(detail, 1), R.id.order_detail_badge));
        View summary = row(detail, 2);
        assertEquals("¥227.00", text(summary, R.id.order_detail_summary_total_price));
        assertEquals("-¥10.00", text(summary, R.id.order_detail_summary_discount));
        assertEquals("¥0.00", text(summary, R.id.order_detail_summary_freight));
        assertEquals("2015030101", text(summary, R.id.order_detail_summary_order_no));
        assertEquals("2015-03-01 08:30:00", text(summary, R.id.order_detail_summary_order_time));

        // A product row opens its product.
        shirt.performClick();
        // The product screen is a web page, so its HTML must mention the product title.
        assertTrue(html(next(detail)).contains("纯棉T恤"));
    }

    @Test
    public void theFilterPicksTheHintAndTheOrders() {
        main start = launch();
        // Each pair is a FilterType parameter and the hintStr extra it must give; an empty
        // parameter gives no hint at all.
        String[][] cases = {{"FilterType=3", "待付款的订单"}, {"FilterType=4", "待收货的订单"}, {"FilterType=5", "待发货的订单"},
            {"FilterType=6", "待评价的订单"}, {"FilterType=8", "退款/售后的订单"}, {"FilterType=7", "全部订单"}, {"", null}};
        for (String[] each : cases) {
            BaseActivity orders = open(start, 232, each[0]);
            assertEquals(each[1], orders.getIntent().getStringExtra("hintStr"));
        }
        // Filter 4 lists order 2015030101 and filter 3 leaves it out, so the filter also selects
        // orders, not only the hint.
        assertTrue(describe(open(start, 232, "FilterType=4").container).contains("2015030101"));
        assertTrue(!describe(open(start, 232, "FilterType=3").container).contains("2015030101"));
        try {
            // The filter is parsed as a number on the dispatch path, so the NumberFormatException
            // reaches the test; the failing assert runs only if nothing threw.
            open(start, 232, "FilterType=a");
            assertTrue("a non-digit filter is taken", false);
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void listDetailAndTrackingFailuresShowTheMessage() {
        main start = launch();
        // Order 9 is not in the seeded data, and order 2 has nothing shipped, so each request ends
        // in its own message.
        ActionDispatcher.dispatch(start, action(ActionDispatcher.ORDER_DETAIL, "OrderID=9"), null);
        waitForMessage("订单不存在");
        ActionDispatcher.dispatch(start, action(ActionDispatcher.LOGISTIC, "OrderID=2"), null);
        waitForMessage("订单尚未发货");
        UrlConfig.loginString = "";
        ActionDispatcher.dispatch(start, action(232, ""), null);
        waitForMessage("请先登录");
        // Stopping the server comes last, since every request after it fails with the network
        // message.
        ShopServer.stop();
        ActionDispatcher.dispatch(start, action(232, ""), null);
        waitForMessage("网络不给力，请稍后再试");
    }

    @Test
    public void productActionsTakeTheStyleOfTheirType() throws Exception {
        // State 6 gives the first order an evaluate action first and tracking second.
        server.data.orders.getJSONObject(0).put("state", 6);
        BaseActivity detail = open(launch(), ActionDispatcher.ORDER_DETAIL, "OrderID=1");
        View shirt = row(detail, 0);
        TextView evaluate = shirt.findViewById(R.id.order_detail_product_action1);
        assertEquals("评价", evaluate.getText().toString());
        assertEquals(0xFFFFFFFF, evaluate.getCurrentTextColor());
        assertEquals("查看物流", text(shirt, R.id.order_detail_product_action2));

        // Types 244 and 245 are drawn hollow with dark text.
        WeShopOrderDetailPage page = find(detail.container, WeShopOrderDetailPage.class);
        // Changes the second action of the first product to type 245 and redraws; the idle lets
        // posted layout work run before the row is rebuilt.
        OrderItem item = (OrderItem) WeShopOrderDetailPage.getOrderDetail(page).items.get(0);
        ((ActionItem) item.actions.get(1)).actionType = 245;
        page.showOrderDetail();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView second = row(detail, 0).findViewById(R.id.order_detail_product_action2);
        assertEquals(detail.getResources().getColor(R.color.default_text_dark), second.getCurrentTextColor());
        // The restyle of the second action leaves the first action's white text as it was.
        assertEquals(0xFFFFFFFF, evaluate.getCurrentTextColor());
    }

    @Test
    public void trackingLabelsDaysAndTabsSwitchParcels() throws Exception {
        BaseActivity detail = open(launch(), ActionDispatcher.ORDER_DETAIL, "OrderID=1");
        button(detail, "查看物流").performClick();
        BaseActivity tracking = next(detail);
        // Tracking loads asynchronously; the first parcel has four entries.
        waitFor(() -> find(tracking.getWindow().getDecorView(), ListView.class).getAdapter().getCount() == 4);
        // Day labels depend on the current date, so expected values are computed from the clock at
        // run time.
        String today = new SimpleDateFormat("MM-dd").format(new Date());
        View first = row(tracking, 0);
        assertEquals(today, text(first, R.id.labelView));
        assertEquals("00:00", text(first, R.id.dateView));
        assertEquals("已签收", text(first, R.id.detailView));
        assertEquals(0xFFFFFFFF, ((TextView) first.findViewById(R.id.detailView)).getCurrentTextColor());
        // The second entry falls on the same day as the first, so it gets no label, and its text
        // is grey where the newest entry is white.
        assertEquals(null, text(row(tracking, 1), R.id.labelView));
        assertEquals(0xFF444649, ((TextView) row(tracking, 1).findViewById(R.id.detailView)).getCurrentTextColor());
        assertEquals("昨天", text(row(tracking, 2), R.id.labelView));
        // The last entry lies 53 hours back, that is 48 plus 5, which matches the transit time of
        // two days and five hours asserted next.
        assertEquals(new SimpleDateFormat("MM-dd").format(new Date(System.currentTimeMillis() - 53 * 3600000L)),
                text(row(tracking, 3), R.id.labelView));
        assertTrue(describe(tracking.container).contains("已运输2天5小时"));

        // Entries a week apart on the same weekday are two days.
        button(tracking, "包裹2").performClick();
        // Waits on the second row, since the tab reloads its entries asynchronously.
        waitFor(() -> "03-01".equals(text(row(tracking, 1), R.id.labelView)));
        assertEquals("03-08", text(row(tracking, 0), R.id.labelView));

        // With no parcels left, reloading the first tab ends in the not-shipped message.
        server.data.orders.getJSONObject(0).put("parcels", new org.json.JSONArray());
        button(tracking, "包裹1").performClick();
        waitForMessage("订单尚未发货");
    }

    @Test
    public void aParcelThatCannotBeLoadedSaysSo() {
        BaseActivity detail = open(launch(), ActionDispatcher.ORDER_DETAIL, "OrderID=1");
        button(detail, "查看物流").performClick();
        BaseActivity tracking = next(detail);
        waitFor(() -> find(tracking.getWindow().getDecorView(), ListView.class).getAdapter().getCount() == 4);
        // The server stops only after the first parcel has loaded, so the only request that fails
        // is the one for the second tab.
        ShopServer.stop();
        button(tracking, "包裹2").performClick();
        waitForMessage("网络不给力，请稍后再试");
    }
}
