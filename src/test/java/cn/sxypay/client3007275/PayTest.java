/*
 * Payment tests built on ShopFlowTest's shop-flow helpers. They walk from the start page through
 * cart, confirm and submit to the finish page of order 1000, start the pay screen from there, and
 * pick a payment type from its list. Static fields on PayResultChecker, PayResultParser and
 * PayStatusChecker decide what each payment step returns. Each test sets the ones it needs and
 * @After puts them back.
 */
package cn.sxypay.client3007275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import cn.sxypay.client3007275.view.WeShopFinishView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.PayResultChecker;
import unnamed.PayResultParser;
import unnamed.PayStatusChecker;

public class PayTest extends ShopFlowTest {

    @After
    public void unpaid() {
        // Static fields outlive a test, so each test ends by restoring the 6001 answer, verify
        // result 2 and status -1, which the cancellation test expects without setting them.
        PayResultChecker.started = true;
        PayResultChecker.answer = "resultStatus={6001};memo={};result={}";
        PayResultParser.verifyResult = 2;
        PayStatusChecker.status = -1;
    }

    /** Cart, confirm and submit from the start page, to the finish page of order 1000. */
    private BaseActivity finishPage() {
        BaseActivity carts = next(link("购物车"));
        // Opens the first cart; the row view is null since only position and id are used.
        find(carts.pageView, ListView.class).performItemClick(null, 0, 0);
        BaseActivity cart = next(carts);
        click(cart.pageView, "去结算");
        BaseActivity confirm = next(cart);
        click(confirm.pageView, "提交订单");
        return next(confirm);
    }

    private PaylistActivity payPage() {
        BaseActivity finish = finishPage();
        ((WeShopFinishView) finish.pageView).payButton.performClick();
        // The finish page starts the pay screen with request code 60234, carrying the order id
        // 1000 as TID.
        Intent started = startedForResult(finish, 60234);
        assertEquals(1000L, started.getLongExtra("TID", 0));
        return Robolectric.buildActivity(WeShopPayActivity.class, started).setup().get();
    }

    /**
     * Position 0 takes the payment path whose answer PayResultChecker gives; position 1 takes the
     * path that asks to continue.
     */
    private static void pay(PaylistActivity page, int position) {
        ListView types = find(page.getWindow().getDecorView(), ListView.class);
        types.performItemClick(null, position, position);
    }

    @Test
    public void finishPageDoneSetsResultOne() {
        BaseActivity finish = finishPage();
        click(finish.pageView, "完成");
        // Done sets result code 1 and closes the finish page.
        assertEquals(1, shadowOf(finish).getResultCode());
        assertTrue(finish.isFinishing());
    }

    @Test
    public void cancelledAlipayPaymentIsReportedAndPaidOneClosesWithResultCode() {
        PaylistActivity page = payPage();
        pay(page, 0);
        // Answer 6001 is reported as a user cancellation, and the page stays open for another try.
        assertEquals("用户中途取消支付操作", message(alert()));
        assertFalse(page.isFinishing());

        // With answer 9000 the page closes with result code 60235.
        PayResultChecker.answer = "resultStatus={9000};memo={};result={}";
        pay(page, 0);
        waitFor(page::isFinishing);
        assertEquals(60235, shadowOf(page).getResultCode());
    }

    @Test
    public void badSignatureAndUnknownCodesAreReported() {
        PaylistActivity page = payPage();
        // Verify result 1 turns even a 9000 answer into the signature message; an unknown code
        // shows the raw answer string.
        PayResultParser.verifyResult = 1;
        PayResultChecker.answer = "resultStatus={9000};memo={};result={}";
        pay(page, 0);
        assertEquals("支付结果签名有误", message(alert()));
        assertFalse(page.isFinishing());
        PayResultParser.verifyResult = 2;
        PayResultChecker.answer = "resultStatus={1234};memo={}";
        pay(page, 0);
        waitFor(() -> message(alert()).equals("resultStatus={1234};memo={}"));
    }

    @Test
    public void unfinishedPluginPaymentOffersToPayAgainAndPluginResultCloses() {
        PaylistActivity page = payPage();
        pay(page, 1);
        AlertDialog ask = alert();
        assertEquals("支付尚未完成，是否继续支付？", message(ask));
        // Status 0 is set before continuing, so the check after the positive button lets the
        // dialog close.
        PayStatusChecker.status = 0;
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !ask.isShowing());
        // Feeds the plugin's result as request code 10; the pay_result text is shown, and
        // confirming it closes with 60235.
        page.onActivityResult(10, 0, new Intent().putExtra("pay_result", "success"));
        AlertDialog result = alert();
        assertEquals("success", message(result));
        result.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60235, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void unpaidOrderDetailOpensThePayScreenAndReloadsBackFromIt() throws Exception {
        // This test has no login step before it, so it logs in here to see the orders.
        login("shopper", "123456");
        BaseActivity orders = next(link("我的订单"));
        click(orders.container, "订单 2015030102  待付款  ¥59.00");
        BaseActivity detail = next(orders);
        waitFor(() -> withText(detail.container, "去支付") != null);
        click(detail.container, "去支付");
        Intent started = startedForResult(detail, 60234);
        assertEquals(2L, started.getLongExtra("TID", 0));
        PaylistActivity page = Robolectric.buildActivity(WeShopPayActivity.class, started).setup().get();
        PayResultChecker.answer = "resultStatus={9000};memo={};result={}";
        // The payment service tells the shop, which ships the order next.
        server.data.orders.getJSONObject(1).put("state", 5);
        pay(page, 0);
        waitFor(page::isFinishing);
        // Hands the pay screen's result code back to the detail, which makes it reload; state 5
        // then shows on the product row and the pay button is gone.
        shadowOf(detail).receiveResult(started, shadowOf(page).getResultCode(), null);
        waitFor(() -> "待发货".equals(OrderTest.text(OrderTest.row(detail, 0), R.id.order_detail_product_status)));
        assertEquals(null, withText(detail.container, "去支付"));
    }

    @Test
    public void payActionParamGivesOrderOrUserAndPayActionOpensPayList() {
        main start = launch();
        ActionItem item = new ActionItem();
        item.actionType = ActionDispatcher.WESHOP_PAY;
        item.actionParam = "toUID=34&TID=12";
        ActionDispatcher.dispatch(start, item, null);
        waitFor(() -> shadowOf(start).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(start).getNextStartedActivityForResult().intent;
        // With this parameter the started intent has TID 0 and toUID 34, and it asks for result
        // code 60235.
        assertEquals(0L, intent.getLongExtra("TID", -1));
        assertEquals(34L, intent.getLongExtra("toUID", -1));
        assertEquals(60235, intent.getIntExtra("ResultCode", 0));

        // The same item with the PAY_LIST type opens PaylistActivity itself.
        item.actionType = ActionDispatcher.PAY_LIST;
        ActionDispatcher.dispatch(start, item, null);
        assertEquals(PaylistActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
