/*
 * Exercises the my-coupons screen: paged loading of the buyer's coupons, the filtered used-coupon
 * view, drawing a coupon by code through a dialog and then closing, accepting or rejecting it, and
 * refusing a bad or empty code. Rows are checked through the list adapter, which holds a header
 * and a footer besides the coupons. After each action the tests look up the server's coupon
 * records by logId to confirm what was stored.
 */
package cn.sxypay.client3007275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.CouponItem;

public class CouponTest extends ShopFlowTest {

    private static ListView list(MyCouponActivity page) {
        return MyCouponActivity.getListView(page);
    }

    /** Rows shown, without the header and footer. */
    private static int rows(MyCouponActivity page) {
        // Returns -1 while no adapter is set, so a waitFor on a count keeps polling instead of
        // failing. Otherwise it subtracts the two extra rows: 22 adapter entries mean 20 coupons.
        return list(page).getAdapter() == null ? -1 : list(page).getAdapter().getCount() - 2;
    }

    private MyCouponActivity couponPage(String link) {
        return open(link(link), MyCouponActivity.class);
    }

    /**
     * Opens the code dialog, types the code and confirms. The dialog must close on confirm, even
     * for an empty code; the caller then handles the dialog that follows.
     */
    private static Dialog draw(MyCouponActivity page, String code) {
        page.drawButton.performClick();
        Dialog dialog = dialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(code);
        click(dialog.getWindow().getDecorView(), "确定");
        assertFalse(dialog.isShowing());
        return dialog;
    }

    /**
     * Returns null when no coupon has the logId. Draws get 1000, 1001 and 1002 in order in the
     * test below.
     */
    private JSONObject coupon(int logId) {
        JSONArray coupons = server.data.buyers.get("").optJSONArray("coupons");
        for (int i = 0; i < coupons.length(); i++) {
            if (coupons.optJSONObject(i).optInt("logId") == logId) {
                return coupons.optJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void myCouponsLoadPageByPageAndACouponOpensItsAction() {
        MyCouponActivity page = couponPage("我的优惠券");
        waitFor(() -> rows(page) == 20);
        assertFalse(MyCouponActivity.getListView(page).isLastPage);
        // Position 21 is the footer after 20 coupons. Clicking it loads the next page, which adds
        // one coupon and is the last page.
        list(page).getAdapter().getView(21, null, list(page)).performClick();
        waitFor(() -> rows(page) == 21);
        assertTrue(MyCouponActivity.getListView(page).isLastPage);
        assertEquals("21元优惠券", ((CouponItem) list(page).getAdapter().getItem(21)).title);

        // Position 1 is the first coupon after the header; its action starts a screen with the
        // SourceID "weekly".
        list(page).performItemClick(null, 1, 1);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("weekly", shadowOf(page).getNextStartedActivity().getStringExtra("SourceID"));
    }

    @Test
    public void filteredCouponsComeUnpagedAndNoneShowsTheEmptyView() throws Exception {
        MyCouponActivity page = couponPage("已用优惠券");
        waitFor(() -> rows(page) == 1);
        assertEquals("已用的8元券", ((CouponItem) list(page).getAdapter().getItem(1)).title);
        // The used filter shows only coupon 22. Marking it accepted leaves the filter empty after
        // a refresh, so the empty view shows and the list hides.
        coupon(22).put("state", "accepted");
        click(page.getWindow().getDecorView(), "下拉刷新");
        waitFor(() -> MyCouponActivity.getEmptyView(page).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(page).getVisibility());
    }

    @Test
    public void drawnCouponIsAcceptedOrRejectedAndClosingListsItFirst() throws Exception {
        MyCouponActivity page = couponPage("我的优惠券");
        waitFor(() -> rows(page) == 20);
        draw(page, "NEW5");
        Dialog drawn = dialog();
        assertTrue(withText(drawn.getWindow().getDecorView(), "新人5元券") != null);
        // Closing the drawn coupon's dialog without a choice keeps it as "drawn" (logId 1000) and
        // lists it as row 21, after the 20 already shown.
        click(drawn.getWindow().getDecorView(), "关闭");
        waitFor(() -> rows(page) == 21);
        assertEquals("新人5元券", ((CouponItem) list(page).getAdapter().getItem(21)).title);

        draw(page, "NEW5");
        click(dialog().getWindow().getDecorView(), "接受");
        waitFor(() -> "accepted".equals(coupon(1001) == null ? null : coupon(1001).optString("state")));
        draw(page, "NEW5");
        click(dialog().getWindow().getDecorView(), "拒绝");
        // Rejecting removes the drawn record from the server, while the first draw keeps its
        // state.
        waitFor(() -> coupon(1002) == null);
        assertEquals("drawn", coupon(1000).getString("state"));
    }

    @Test
    public void badCodeIsToldAndEmptyCodeIsNotSent() throws Exception {
        MyCouponActivity page = couponPage("我的优惠券");
        waitFor(() -> rows(page) == 20);
        draw(page, "BAD");
        // The bad code's toast names the code, and the progress dialog is closed again after the
        // failure.
        waitFor(() -> "优惠码无效：BAD".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyCouponActivity.getProgressDialog(page).isShowing());
        draw(page, "");
        assertFalse(MyCouponActivity.getProgressDialog(page).isShowing());
        // The count stays at 22, so neither the bad nor the empty code added a record.
        assertEquals(22, server.data.buyers.get("").getJSONArray("coupons").length());
    }
}
