/*
 * Tests the receiver address screens, namely the list, the add and edit form, the region picker
 * and the detail page, against the local server's receivers and regions data, with a user logged
 * in before each test. Every screen is built as a BaseActivity from the intent its parent started.
 * started keeps that intent for each screen, so returnTo can hand the child's result code and
 * intent back through receiveResult. Form fields are found by their child index in the page view's
 * LinearLayout, with the region row at index 0 and the text fields from index 1.
 */
package cn.sxypay.client3007275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sxypay.client3007275.view.WeShopReceiverAddressAddView;
import unnamed.CityInfo;
import unnamed.ReceiverInfo;

public class AddressTest extends AppTest {
    /**
     * Maps each opened screen to the intent that opened it; open fills it, and returnTo and
     * receiveResult read it.
     */
    private final Map<Activity, Intent> started = new HashMap<>();

    @Before
    public void logIn() throws Exception {
        login("shopper", "123456");
    }

    /** Opens the screen that the given one started last, keeping the intent to answer it. */
    private BaseActivity open(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
        started.put(screen, next);
        return screen;
    }

    /** Hands the finished screen's result to the one that started it, as Android would. */
    private void returnTo(Activity parent, Activity child) {
        // The child must already have finished, or its result code is not final.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started.get(child), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The receiver list, opened through the start page's link. */
    private BaseActivity openList() {
        main start = launch();
        waitFor(() -> html(start) != null);
        String href = "/Jump.aspx?ActionType=5001&Title=%E6%94%B6%E8%B4%A7%E5%9C%B0%E5%9D%80";
        // Checks that the start page really carries this link, so the test follows a link that a
        // user could tap.
        assertTrue(html(start).contains(href));
        WebView web = find(start.getWindow().getDecorView(), WebView.class);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + href);
        BaseActivity list = open(start);
        // The list loads from the server, so the test waits for at least one row.
        waitFor(() -> list(list).getAdapter().getCount() > 0);
        return list;
    }

    private BaseActivity openAdd(BaseActivity list) {
        button(list, R.string.receiver_add).performClick();
        return open(list);
    }

    private BaseActivity openDetail(BaseActivity list, int position) {
        // Tapping the phone view opens the detail page, while tapping the name view returns the
        // row to the caller.
        row(list, position).findViewById(R.id.receiver_address_phone_view).performClick();
        return open(list);
    }

    private static ListView list(Activity screen) {
        return find(screen.getWindow().getDecorView(), ListView.class);
    }

    private static View row(Activity screen, int position) {
        // Builds a fresh row from the adapter with no view to recycle, so it reflects the current
        // data.
        return list(screen).getAdapter().getView(position, null, list(screen));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static LinearLayout form(Activity screen) {
        return (LinearLayout) ((BaseActivity) screen).pageView;
    }

    private static Button button(Activity screen, int text) {
        LinearLayout form = form(screen);
        for (int i = 0; i < form.getChildCount(); i++) {
            View child = form.getChildAt(i);
            // Buttons are matched by their text against the string resource.
            if (child instanceof Button && ((Button) child).getText().toString().equals(screen.getString(text))) {
                return (Button) child;
            }
        }
        throw new AssertionError("no button " + screen.getString(text));
    }

    /** Detail, name, mobile and post code of the form. */
    private static void type(Activity add, String... values) {
        // Value i goes into form child 1 + i; fewer values leave the later fields untouched.
        for (int i = 0; i < values.length; i++) {
            ((EditText) form(add).getChildAt(1 + i)).setText(values[i]);
        }
    }

    private static String dialogMessage() {
        // The loading dialog is an AlertDialog too: wait for the message past it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Dismissed so that the next call waits for a new dialog rather than finding this one
        // again.
        dialog.dismiss();
        return shadowOf(dialog).getMessage().toString();
    }

    private static String screenText(Activity screen) {
        return describe(screen.getWindow().getDecorView());
    }

    /** Picks the rows of the three picker levels from the form's region row, and answers each level. */
    private void pickRegion(BaseActivity add, int province, int city, int district) {
        ((LinearLayout) form(add).getChildAt(0)).performClick();
        BaseActivity provinces = open(add);
        row(provinces, province).performClick();
        BaseActivity cities = open(provinces);
        row(cities, city).performClick();
        BaseActivity districts = open(cities);
        row(districts, district).performClick();
        returnTo(cities, districts);
        returnTo(provinces, cities);
        returnTo(add, provinces);
    }

    /**
     * The receivers that the server keeps for user "1".
     */
    private JSONArray receivers() {
        return server.data.receivers.get("1");
    }

    @Test
    public void startPageLinkListsMyAddresses() {
        BaseActivity list = openList();
        assertEquals(1, list(list).getAdapter().getCount());
        View row = row(list, 0);
        assertEquals("510000", text(row, R.id.receiver_address_zipcode_view));
        assertEquals("天河路1号", text(row, R.id.receiver_address_address_view));
        assertEquals(View.VISIBLE, row.findViewById(R.id.receiver_address_default_view).getVisibility());
    }

    @Test
    public void rowsShowTheirReceiversNameAndPhone() throws Exception {
        // Adds a copy of the first receiver with its own id, name and mobile.
        receivers().put(new JSONObject(receivers().getJSONObject(0).toString()).put("id", 7).put("receiverName", "李四").put("mobileNumber", "13900000001"));
        BaseActivity list = openList();
        waitFor(() -> list(list).getAdapter().getCount() == 2);
        assertEquals("张三", text(row(list, 0), R.id.receiver_address_name_view));
        // Passing row 0 as the view to recycle checks that a reused row is rebound to row 1's
        // receiver.
        View recycled = list(list).getAdapter().getView(1, row(list, 0), list(list));
        assertEquals("李四", text(recycled, R.id.receiver_address_name_view));
        assertEquals("13900000001", text(recycled, R.id.receiver_address_phone_view));
    }

    @Test
    public void choosingARowReturnsItToTheCaller() {
        BaseActivity list = openList();
        row(list, 0).findViewById(R.id.receiver_address_name_view).performClick();
        assertTrue(list.isFinishing());
        // Choosing a row finishes the list with code 10002 and the receiver as a serializable
        // extra.
        assertEquals(10002, shadowOf(list).getResultCode());
        assertEquals("张三", ((ReceiverInfo) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverName);
    }

    @Test
    public void pickingTheRegionFillsProvinceCityAndDistrict() {
        BaseActivity list = openList();
        BaseActivity add = openAdd(list);
        // Rows 0, 1 and 3 give 广东省, 广州市 and 越秀区, with ids 440000, 440100 and 440104.
        pickRegion(add, 0, 1, 3);
        assertTrue(screenText(add).contains("广东省\n广州市\n越秀区\n"));
        ReceiverInfo info = receiverOf(add);
        assertEquals(440000, info.provinceId);
        assertEquals(440100, info.cityId);
        assertEquals(440104, info.districtId);
    }

    private static ReceiverInfo receiverOf(BaseActivity add) {
        return WeShopReceiverAddressAddView.getReceiverInfo((WeShopReceiverAddressAddView) add.pageView);
    }

    @Test
    public void addedAddressIsSavedAndListed() throws Exception {
        BaseActivity list = openList();
        BaseActivity add = openAdd(list);
        // Rows 0, 2 and 2 give 广东省, 深圳市 and 南山区.
        pickRegion(add, 0, 2, 2);
        type(add, "科技园 8 栋", "李四", "13900000001", "518000");
        button(add, R.string.receiver_save).performClick();
        waitFor(add::isFinishing);
        returnTo(list, add);
        waitFor(() -> list(list).getAdapter().getCount() == 2);
        assertEquals("科技园 8 栋", text(row(list, 1), R.id.receiver_address_address_view));
        JSONObject saved = receivers().getJSONObject(1);
        // The server joins the region names and the detail with single spaces.
        assertEquals("广东省 深圳市 南山区 科技园 8 栋", saved.getString("fullAddress"));
        assertEquals("李四", saved.getString("receiverName"));
        // The add screen returns the saved receiver, carrying the id the server gave it.
        assertEquals(saved.getInt("id"), ((ReceiverInfo) shadowOf(add).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
    }

    @Test
    public void rowDetailShowsTheAddress() {
        BaseActivity list = openList();
        BaseActivity detail = openDetail(list, 0);
        assertTrue(screenText(detail).contains("广东省\n广州市\n天河区\n天河路1号\n张三\n13800000000\n510000\n"));
    }

    @Test
    public void editedAddressIsSavedAndShownInTheDetail() throws Exception {
        BaseActivity list = openList();
        BaseActivity detail = openDetail(list, 0);
        button(detail, R.string.receiver_edit).performClick();
        BaseActivity edit = open(detail);
        // The edit form is prefilled: the name is at child 2, and the default checkbox at child 5
        // is ticked.
        assertEquals("张三", ((EditText) form(edit).getChildAt(2)).getText().toString());
        assertTrue(((CheckBox) form(edit).getChildAt(5)).isChecked());
        // Only the detail and the name are changed; the mobile and the post code keep their
        // values.
        type(edit, "体育西路2号", "王五");
        button(edit, R.string.receiver_save).performClick();
        waitFor(edit::isFinishing);
        returnTo(detail, edit);
        assertTrue(screenText(detail).contains("广东省\n广州市\n天河区\n体育西路2号\n王五\n"));
        assertEquals("王五", receivers().getJSONObject(0).getString("receiverName"));
        assertEquals("广东省 广州市 天河区 体育西路2号", receivers().getJSONObject(0).getString("fullAddress"));
    }

    @Test
    public void setAsDefaultMovesTheMarker() throws Exception {
        // A second receiver that is not the default.
        receivers().put(new JSONObject(receivers().getJSONObject(0).toString()).put("id", 7).put("isDefault", false));
        BaseActivity list = openList();
        waitFor(() -> list(list).getAdapter().getCount() == 2);
        BaseActivity detail = openDetail(list, 1);
        button(detail, R.string.receiver_set_default).performClick();
        waitFor(detail::isFinishing);
        returnTo(list, detail);
        // After the list reloads, the default marker leaves row 0 and shows on row 1.
        waitFor(() -> row(list, 0).findViewById(R.id.receiver_address_default_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.receiver_address_default_view).getVisibility());
        assertTrue(receivers().getJSONObject(1).getBoolean("isDefault"));
    }

    @Test
    public void saveChecksEachFieldInOrderThenTheServerJudges() {
        BaseActivity list = openList();
        BaseActivity add = openAdd(list);
        Button save = button(add, R.string.receiver_save);
        save.performClick();
        // The region is checked before any text field.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        ArrayList<CityInfo> region = new ArrayList<>();
        for (int id : new int[] {110000, 110100, 110105}) {
            CityInfo city = new CityInfo();
            city.id = id;
            city.name = "京" + id;
            region.add(city);
        }
        // Answers the form as the picker does, with code 10000 and a preCity list of province,
        // city and district.
        shadowOf(add).receiveResult(started.get(add), 10000, new Intent().putParcelableArrayListExtra("preCity", region));
        String[] messages = {"请填写详细地址", "请填写收货人姓名", "请填写手机号码", "请填写邮政编码"};
        String[] values = {"长安街1号", "赵六", " ", "100000"};
        for (int i = 0; i < messages.length; i++) {
            // Round i types the first i values, so the check fails on field i. For example, i = 2
            // fills the detail and the name, and the mobile is reported missing.
            type(add, Arrays.copyOf(values, i));
            save.performClick();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
        // A blank mobile passes the form's checks; the server refuses it.
        type(add, values);
        save.performClick();
        assertEquals("手机号码格式不正确", dialogMessage());
        // Nothing was saved, and the form stays open.
        assertEquals(1, receivers().length());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void editAndSetDefaultOfAGoneAddressShowTheServerMessage() throws Exception {
        BaseActivity list = openList();
        BaseActivity detail = openDetail(list, 0);
        button(detail, R.string.receiver_edit).performClick();
        BaseActivity edit = open(detail);
        // The receiver is removed on the server after the edit screen has opened.
        receivers().remove(0);
        button(edit, R.string.receiver_save).performClick();
        assertEquals("收货地址不存在", dialogMessage());
        button(detail, R.string.receiver_set_default).performClick();
        assertEquals("收货地址不存在", dialogMessage());
        assertTrue(!edit.isFinishing() && !detail.isFinishing());
    }

    @Test
    public void pickerErrorsShowTheirMessages() throws Exception {
        BaseActivity list = openList();
        BaseActivity add = openAdd(list);
        View regionRow = form(add).getChildAt(0);
        // Regions are keyed by parent id, and id 1 holds the province list; without it the server
        // names the missing id.
        JSONArray provinces = server.data.regions.remove(1);
        regionRow.performClick();
        assertEquals("地区不存在：1", dialogMessage());
        // An empty list instead of a missing one gives the generic message.
        server.data.regions.put(1, new JSONArray());
        regionRow.performClick();
        assertEquals("获取城市列表失败", dialogMessage());

        server.data.regions.put(1, provinces);
        regionRow.performClick();
        BaseActivity level0 = open(add);
        // The same two failures one level down, for the children of 440000.
        server.data.regions.remove(440000);
        row(level0, 0).performClick();
        assertEquals("地区不存在：440000", dialogMessage());
        server.data.regions.put(440000, new JSONArray());
        row(level0, 0).performClick();
        assertEquals("获取城市列表失败", dialogMessage());
        // No picker level opened after these failures.
        assertTrue(shadowOf(level0).peekNextStartedActivity() == null);
    }

    @Test
    public void chosenRowsStepBack() {
        BaseActivity list = openList();
        BaseActivity add = openAdd(list);
        ((LinearLayout) form(add).getChildAt(0)).performClick();
        BaseActivity provinces = open(add);
        row(provinces, 0).performClick();
        BaseActivity cities = open(provinces);
        // The city level's first row shows the chosen province; tapping it finishes the level to
        // step back.
        assertEquals("广东省", text(row(cities, 0), R.id.select_city_item_text_view));
        row(cities, 0).performClick();
        assertTrue(cities.isFinishing());

        row(provinces, 0).performClick();
        cities = open(provinces);
        row(cities, 1).performClick();
        BaseActivity districts = open(cities);
        // Row 1 of the district level is the chosen city and steps back in the same way.
        row(districts, 1).performClick();
        assertTrue(districts.isFinishing());
        assertTrue(!cities.isFinishing());
        row(cities, 1).performClick();
        districts = open(cities);
        row(districts, 0).performClick();
        returnTo(cities, districts);
        assertTrue(cities.isFinishing());
        // Only the districts answered the cities, and nothing reached the form, so its province id
        // is still 0.
        assertEquals(0, receiverOf(add).provinceId);
    }
}
