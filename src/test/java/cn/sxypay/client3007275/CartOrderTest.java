/*
 * Drives the shop's cart and order-confirmation flow against the ShopServer held in server. The
 * path runs from the start screen's cart link to the carts list, then a cart page, the
 * confirmation page, the use-coupon list and the finished order. The helpers follow that order:
 * cartPage opens the first cart, confirmPage presses its checkout text, and useCoupon opens the
 * coupon list from a confirmation, clicks one row and hands the list's result back by hand.
 * Assertions compare shown texts with the server's seeded data and, after a submit, with the
 * coupons and carts the server now stores.
 */
package cn.sxypay.client3007275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import cn.sxypay.client3007275.component.MyRange;
import cn.sxypay.client3007275.view.WeShopCartView;
import cn.sxypay.client3007275.view.WeShopOrderCartView;
import cn.sxypay.client3007275.view.WeShopOrderSubmitView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CartCountTask;

public class CartOrderTest extends ShopFlowTest {

    /**
     * Opens the carts list from the start link, clicks its entry at position 0 and returns the
     * screen that this click leads to. Every cart test below starts from this page.
     */
    private BaseActivity cartPage() {
        BaseActivity carts = next(link("购物车"));
        ListView list = find(carts.pageView, ListView.class);
        list.performItemClick(null, 0, 0);
        return next(carts);
    }

    /**
     * Builds a fresh row from the page's list adapter with no view to reuse. The texts read back
     * are the adapter's binding of that position, even for a row that is not laid out on screen.
     */
    private static View row(BaseActivity page, int position) {
        ListView list = find(page.pageView, ListView.class);
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reaches the confirmation page by pressing the checkout text "去结算" on the first cart.
     */
    private BaseActivity confirmPage() {
        BaseActivity cart = cartPage();
        click(cart.pageView, "去结算");
        return next(cart);
    }

    /** Opens the use-coupon list from the confirmation, for a result, as the coupon text does. */
    private static BaseActivity couponList(BaseActivity confirm) {
        // The empty body is deliberate: each call consumes one recorded start-for-result, so
        // looping until null clears the queue. Without it, the request code asserted after the
        // click could belong to a start made by an earlier screen.
        while (shadowOf(confirm).getNextStartedActivityForResult() != null) {
            // earlier screens' starts
        }
        ((WeShopOrderSubmitView) confirm.pageView).couponText.performClick();
        BaseActivity list = next(confirm);
        // The list must be started with 60234, the same code that back passes to onActivityResult,
        // so the confirmation treats the list's answer as the coupon choice.
        assertEquals(60234, shadowOf(confirm).getNextStartedActivityForResult().requestCode);
        return list;
    }

    /** Hands what the list returned to the confirmation, as Android would on its finish. */
    private static void back(BaseActivity confirm, BaseActivity list) {
        // Robolectric does not deliver a finished screen's result by itself. The list has to have
        // finished, after a row click or a back press, before its result code and intent are read
        // and handed over.
        assertTrue(list.isFinishing());
        confirm.onActivityResult(60234, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /**
     * Position counts rows of the coupon list's adapter. For example, position 9 is the coupon the
     * list shows as "10元优惠券", which takes the first total of ¥145.00 down to ¥135.00.
     */
    private static void useCoupon(BaseActivity confirm, int position) {
        BaseActivity list = couponList(confirm);
        row(list, position).performClick();
        back(confirm, list);
    }

    @Test
    public void startLinkOpensTheCartsWithTheBadge() {
        BaseActivity carts = next(link("购物车"));
        WeShopCartView view = (WeShopCartView) carts.pageView;
        // The count arrives from background work, so the badge is read only once it has turned
        // visible. Its text and MyApplication.cartCount both come from the same server answer of
        // 4.
        waitFor(() -> view.badgeView.getVisibility() == View.VISIBLE);
        assertEquals("4", view.badgeView.getText().toString());
        assertEquals(4, MyApplication.cartCount);
        assertTrue(AppTest.describe(view).contains("微商城旗舰店\n  x4  \n¥150.00"));
    }

    @Test
    public void badgeHidesWhenAskedOrEmptyAndReportsFailures() throws Exception {
        BaseActivity carts = next(link("购物车"));
        TextView badge = new TextView(carts);
        // With the last flag true, the task still writes the count into the badge but leaves it
        // hidden.
        new CartCountTask(carts, badge, null, true).execute();
        waitFor(() -> "4".contentEquals(badge.getText()));
        assertEquals(View.GONE, badge.getVisibility());
        // Emptying the buyer's carts on the server makes the next count 0. That hides the badge
        // even though it was made visible just before.
        server.data.buyers.get("").put("carts", new org.json.JSONArray());
        badge.setVisibility(View.VISIBLE);
        new CartCountTask(carts, badge, null, false).execute();
        waitFor(() -> MyApplication.cartCount == 0);
        assertEquals(View.GONE, badge.getVisibility());
        // With the server stopped, the request fails and the task shows the m199 string in an
        // alert.
        standin.ShopServer.stop();
        new CartCountTask(carts, badge, null, false).execute();
        assertEquals(carts.getString(R.string.m199), message(alert()));
    }

    @Test
    public void cartForResultIsStartedWithTheRequestCode() {
        main start = launch();
        ActionItem item = new ActionItem();
        item.actionType = ActionDispatcher.SHOP_CART;
        item.mode = 1;
        // Mode 1 makes the dispatcher start the cart for a result. The test waits for that start
        // instead of reading it at once.
        ActionDispatcher.dispatch(start, item, null);
        waitFor(() -> shadowOf(start).peekNextStartedActivityForResult() != null);
        assertEquals(60234, shadowOf(start).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void shopCartShowsGroupsPromotionsAndGifts() {
        BaseActivity cart = cartPage();
        View group = row(cart, 0);
        assertEquals("满100减5", text(group, R.id.cart_group_title));
        assertEquals("100.0元  ", text(group, R.id.original_price));
        assertEquals("5元优惠", text(group, R.id.coupon));
        assertEquals("赠品：购物袋", text(group, R.id.cart_group_gift));
        // The gift options stay hidden while the chosen promotion needs no gift choice.
        assertEquals(View.GONE, group.findViewById(R.id.cart_group_options).getVisibility());
        assertEquals("¥60.00", text(row(cart, 1), R.id.cart_item_price));
        // Row 3 holds an item without a promotion, so its coupon layout and tip are both hidden.
        View plain = row(cart, 3);
        assertEquals(View.GONE, plain.findViewById(R.id.cart_group_coupon_layout).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.cart_group_tip).getVisibility());

        // Clicking the coupon layout opens an alert with one choice per promotion. Choice 0 is the
        // current "满100减5" and choice 2 is "9折优惠".
        group.findViewById(R.id.cart_group_coupon_layout).performClick();
        AlertDialog dialog = alert();
        ListView choices = dialog.getListView();
        assertEquals("满100减5", text(choices.getAdapter().getView(0, null, choices), R.id.item_label));
        assertEquals("9折优惠", text(choices.getAdapter().getView(2, null, choices), R.id.item_label));
        // Choosing the second promotion switches to one whose gift must be picked. The group row
        // is bound again, so it is rebuilt before being read, and it shows "请选择赠品" until a gift is
        // clicked in its options.
        shadowOf(dialog).clickOnItem(1);
        View gift = row(cart, 0);
        assertEquals("请选择赠品", text(gift, R.id.coupon));
        click(gift.findViewById(R.id.cart_group_options), "赠品：钥匙扣");
        assertEquals("赠品：钥匙扣", text(row(cart, 0), R.id.cart_group_gift));
    }

    @Test
    public void quantityAndCouponChangeTheTotalAndTheSubmittedAmount() throws Exception {
        BaseActivity cart = cartPage();
        View item = row(cart, 2);
        ((TextView) item.findViewById(R.id.cart_item_quantity)).setText("2");
        click(cart.pageView, "去结算");
        BaseActivity confirm = next(cart);
        WeShopOrderSubmitView view = (WeShopOrderSubmitView) confirm.pageView;
        assertEquals("¥185.00", view.totalText.getText().toString());
        assertEquals("满100减5", text(view.promotionList.getAdapter().getView(0, null, view.promotionList), R.id.item_label));

        view.quantityText.performClick();
        Dialog range = dialog();
        // Progress 2 on the range control shows as quantity 3, and the confirmation's total is
        // then recalculated in the background.
        find(range.getWindow().getDecorView(), MyRange.class).setProgress(2);
        click(range.getWindow().getDecorView(), "确定");
        assertEquals("数量：3", view.quantityText.getText().toString());
        waitFor(() -> view.totalText.getText().toString().equals("¥565.00"));

        useCoupon(confirm, 9);
        waitFor(() -> view.totalText.getText().toString().equals("¥555.00"));
        // The second coupon replaces the first rather than adding to it: 565 − 20 = 545, not 565 −
        // 10 − 20 = 535.
        useCoupon(confirm, 19);
        waitFor(() -> view.totalText.getText().toString().equals("¥545.00"));
        assertEquals("20元优惠券", view.couponText.getText().toString());

        view.submitButton.performClick();
        BaseActivity finish = next(confirm);
        assertTrue(AppTest.describe(finish.pageView).contains("订单号：1000 应付：545.00元"));
        // The coupon at index 19 of the buyer's server list, the row picked last, is marked used,
        // and the submit empties the carts.
        assertEquals("used", server.data.buyers.get("").getJSONArray("coupons").getJSONObject(19).getString("state"));
        assertEquals(0, server.data.buyers.get("").getJSONArray("carts").length());
        // A back key on the finish screen ends it with result code 1.
        finish.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(finish).getResultCode());
        assertTrue(finish.isFinishing());
    }

    @Test
    public void aReusedQuantityRowShowsAndChangesOnlyItsNewItem() {
        BaseActivity cart = cartPage();
        ListView list = find(cart.pageView, ListView.class);
        View reused = row(cart, 1);
        ((TextView) reused.findViewById(R.id.cart_item_quantity)).setText("3");
        // Scrolled down, the list binds the tea's row to the tray.
        list.getAdapter().getView(4, reused, list);
        // Binding position 4 into the reused view replaces the 3 typed for row 1 with position 4's
        // own quantity, 2.
        assertEquals("2", text(reused, R.id.cart_item_quantity));
        ((TextView) reused.findViewById(R.id.cart_item_quantity)).setText("1");
        // The edit to 1 applies only to position 4's item, and the checked-out total of ¥240.00 is
        // what the test checks for that.
        click(cart.pageView, "去结算");
        assertEquals("¥240.00", ((WeShopOrderSubmitView) next(cart).pageView).totalText.getText().toString());
    }

    @Test
    public void failedRecalculationShowsTheServersMessage() throws Exception {
        BaseActivity confirm = confirmPage();
        WeShopOrderSubmitView view = (WeShopOrderSubmitView) confirm.pageView;
        // Removing the carts after the confirmation is built makes the recalculation that follows
        // a coupon choice fail with the server's message "购物车不存在". Once the alert is dismissed,
        // the total stays at ¥145.00.
        server.data.buyers.get("").put("carts", new org.json.JSONArray());
        useCoupon(confirm, 0);
        waitFor(() -> message(alert()).equals("购物车不存在"));
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("¥145.00", view.totalText.getText().toString());
    }

    @Test
    public void useCouponListHandsTheChosenCouponBack() {
        BaseActivity confirm = confirmPage();
        WeShopOrderSubmitView view = (WeShopOrderSubmitView) confirm.pageView;
        BaseActivity list = couponList(confirm);
        assertEquals("使用优惠券", list.getTitle().toString());
        // The list's text starts with each coupon's title and its description, in server order.
        assertTrue(AppTest.describe(list.pageView).startsWith("1元优惠券\n减1元\n2元优惠券"));
        row(list, 9).performClick();
        back(confirm, list);
        waitFor(() -> view.totalText.getText().toString().equals("¥135.00"));
        assertEquals("10元优惠券", view.couponText.getText().toString());
    }

    @Test
    public void leavingTheCouponListWithoutAChoiceKeepsTheOrder() {
        BaseActivity confirm = confirmPage();
        BaseActivity list = couponList(confirm);
        // A back press finishes the list without a choice. The confirmation still shows the coupon
        // label followed by the unchanged ¥145.00.
        list.onBackPressed();
        back(confirm, list);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppTest.describe(confirm.pageView).contains(confirm.getString(R.string.order_coupon) + "\n¥145.00"));
    }

    @Test
    public void firstTotalHasThePromotionOffAndIsWhatTheSubmitCharges() {
        BaseActivity confirm = confirmPage();
        // The first total already has the promotion taken off, and submitting without changes
        // charges exactly that amount.
        assertEquals("¥145.00", ((WeShopOrderSubmitView) confirm.pageView).totalText.getText().toString());
        click(confirm.pageView, "提交订单");
        assertTrue(AppTest.describe(next(confirm).pageView).contains("应付：145.00元"));
    }
}
