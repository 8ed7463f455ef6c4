/*
 * Each test logs in and opens order 1's detail screen. The detail starts the evaluation screen for
 * a result with request code 60234; the test fills in a rating and text, then checks what the
 * server stored and how the detail reacts to the returned code. openForResult keeps the controller
 * and the request in fields, so a test can pause and resume the screen or hand a result back to
 * the detail later. pickInAlbum builds the album screen, clicks pictures and returns its answer
 * through a Parcel. The picture tests write files into the DCIM Camera folder for the album to
 * find.
 */
package cn.sxypay.client3007275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sxypay.client3007275.view.WeShopAlbumView;
import cn.sxypay.client3007275.view.WeShopEvaluationView;
import cn.sxypay.client3007275.view.WeShopOrderDetailPage;
import standin.ShopServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AlbumData;
import unnamed.AlbumImage;

/** Confirming receipt with an evaluation, evaluating a product, and the pictures that go with it. */
public class EvaluationTest extends AppTest {
    /**
     * The latest evaluation screen's controller. The picture test pauses and resumes it to make
     * the screen look for pictures again.
     */
    private ActivityController<BaseActivity> evaluation;
    /**
     * The detail's latest start-for-result. Its intent goes back with receiveResult so the detail
     * can match a result to this request.
     */
    private IntentForResult request;
    /** The threads that handing the album's pictures back started. */
    private static Set<Thread> threadsStartedByResult;

    @Before
    public void logIn() throws Exception {
        // login stores the login string in UrlConfig before any screen opens.
        login("shopper", "123456");
    }

    /** Opens the screen the activity started for a result, as Android would. */
    private BaseActivity openForResult(Activity from) {
        // The start can come after background work, hence the wait before the request is taken.
        waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(60234, request.requestCode);
        evaluation = Robolectric.buildActivity(BaseActivity.class, request.intent).setup();
        return evaluation.get();
    }

    /** Picks the pictures at the positions in the album the screen opened; its answer comes back through a Parcel. */
    private static void pickInAlbum(BaseActivity screen, int... positions) {
        IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        BaseActivity album = Robolectric.buildActivity(BaseActivity.class, picker.intent).setup().get();
        for (int position : positions) {
            WeShopAlbumView.getPickerAdapter((WeShopAlbumView) album.pageView).getView(position, null, null).performClick();
        }
        GoodsDetailTest.findText(album.pageView, "确定").performClick();
        // A Parcel round trip makes the result's extras unmarshal as on a device. The class loader
        // is set so the AlbumImage values inside can be read back.
        Parcel parcel = Parcel.obtain();
        shadowOf(album).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent returned = Intent.CREATOR.createFromParcel(parcel);
        returned.setExtrasClassLoader(AlbumImage.class.getClassLoader());
        // Threads alive just before the result is delivered. The set difference afterwards is the
        // threads the delivery started, which the last test waits to see end.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        shadowOf(screen).receiveResult(picker.intent, shadowOf(album).getResultCode(), returned);
        threadsStartedByResult = new HashSet<>(Thread.getAllStackTraces().keySet());
        threadsStartedByResult.removeAll(before);
    }

    private static void submit(BaseActivity screen, float rating, String text) {
        find(screen.container, RatingBar.class).setRating(rating);
        find(screen.container, EditText.class).setText(text);
        OrderTest.button(screen, "提交评价").performClick();
    }

    /**
     * Used for connection failures: once the server is stopped, the alert's message contains
     * "refused".
     */
    private static void waitForMessageWith(String part) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(part));
    }

    /**
     * The status text of the detail's first product line.
     */
    private String status(BaseActivity detail) {
        return OrderTest.text(OrderTest.row(detail, 0), R.id.order_detail_product_status);
    }

    @Test
    public void confirmingReceiptWithAnEvaluationReloadsTheOrder() throws Exception {
        BaseActivity detail = OrderTest.open(launch(), ActionDispatcher.ORDER_DETAIL, "OrderID=1");
        OrderTest.button(detail, "确认收货").performClick();
        WeShopOrderDetailPage page = find(detail.container, WeShopOrderDetailPage.class);
        // The detail's second action is disabled as soon as it is pressed, before the evaluation
        // screen opens.
        assertTrue(!((ActionItem) WeShopOrderDetailPage.getOrderDetail(page).actions.get(1)).enabled);
        BaseActivity screen = openForResult(detail);
        submit(screen, 5, "东西不错");
        waitFor(screen::isFinishing);
        // A successful receipt evaluation ends the screen with 60235. The server then holds state
        // 6 and the text as the order's message.
        assertEquals(60235, shadowOf(screen).getResultCode());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject order = server.data.orders.getJSONObject(0);
        assertEquals(6, order.getInt("state"));
        assertEquals("东西不错", order.getString("message"));

        // Handing 60235 back makes the detail reload the order. It then shows "待评价" and no longer
        // offers "确认收货".
        shadowOf(detail).receiveResult(request.intent, 60235, null);
        waitFor(() -> "待评价".equals(status(detail)));
        assertEquals(null, OrderTest.button(detail, "确认收货"));
    }

    @Test
    public void reloadReactsOnlyToAChangeAndShowsItsFailures() throws Exception {
        BaseActivity detail = OrderTest.open(launch(), ActionDispatcher.ORDER_DETAIL, "OrderID=1");
        OrderTest.button(detail, "确认收货").performClick();
        openForResult(detail);
        server.data.orders.getJSONObject(0).put("state", 7);
        // Code 222 starts no reload. Even with the server's state changed to 7, the status stays
        // "待收货" after a fixed wait.
        shadowOf(detail).receiveResult(request.intent, 222, null);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("待收货", status(detail));

        server.data.orders.remove(0);
        // A reload of an order the server no longer has shows the server's "订单不存在".
        shadowOf(detail).receiveResult(request.intent, 60235, null);
        OrderTest.waitForMessage("订单不存在");
        ShopServer.stop();
        shadowOf(detail).receiveResult(request.intent, 60235, null);
        waitForMessageWith("refused");
    }

    @Test
    public void evaluatingAProductNeedsARatingAndCountsTheCharactersLeft() throws Exception {
        server.data.orders.getJSONObject(0).put("state", 6);
        BaseActivity detail = OrderTest.open(launch(), ActionDispatcher.ORDER_DETAIL, "OrderID=1");
        View shirt = OrderTest.row(detail, 0);
        shirt.findViewById(R.id.order_detail_product_action1).performClick();
        BaseActivity screen = openForResult(detail);
        // With 141 characters against an allowance of 140, the counter shows "还可以输入-1字".
        find(screen.container, EditText.class).setText("好".repeat(141));
        assertTrue(describe(screen.container).contains("还可以输入-1字"));
        OrderTest.button(screen, "提交评价").performClick();
        // Without a rating, submitting only shows "请先评分" and sends nothing.
        assertEquals("请先评分", ShadowToast.getTextOfLatestToast());
        submit(screen, 4, "很合身");
        waitFor(screen::isFinishing);
        // A product evaluation ends with 222, not 60235, so the detail does not reload for it.
        assertEquals(222, shadowOf(screen).getResultCode());
        JSONObject line = server.data.orders.getJSONObject(0).getJSONArray("lines").getJSONObject(0);
        assertEquals("很合身", line.getString("comment"));

        shirt.findViewById(R.id.order_detail_product_action1).performClick();
        BaseActivity again = openForResult(detail);
        // The same line can be evaluated once; the server answers a second try with "已经评价过了".
        submit(again, 3, "再评一次");
        OrderTest.waitForMessage("已经评价过了");

        // Finishing an order that is no longer on its way is refused.
        ActionDispatcher.dispatch(detail, OrderTest.action(ActionDispatcher.EVALUATION, "OrderID=1"), null);
        // The order is already in state 6, so the server answers "订单已确认收货".
        submit(openForResult(detail), 5, "收到了");
        OrderTest.waitForMessage("订单已确认收货");
        ShopServer.stop();
        submit(again, 3, "再评一次");
        waitForMessageWith("refused");
    }

    @Test
    public void picturesFromTheAlbumsAreUploadedOnceAndSentWithTheEvaluation() throws Exception {
        BaseActivity detail = OrderTest.open(launch(), ActionDispatcher.ORDER_DETAIL, "OrderID=1");
        OrderTest.button(detail, "确认收货").performClick();
        BaseActivity screen = openForResult(detail);
        WeShopEvaluationView view = find(screen.container, WeShopEvaluationView.class);
        WeShopEvaluationView.getAddPicView(view).performClick();
        // With no pictures on the device, the add entry shows "手机里没有找到图片" instead of opening an
        // album.
        OrderTest.waitForMessage("手机里没有找到图片");

        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        Files.write(new File(camera, "a.jpg").toPath(), new byte[100]);
        Files.write(new File(camera, "b.png").toPath(), new byte[50]);
        Files.write(new File(camera, "note.txt").toPath(), new byte[10]);
        // Only the two images count: one album, Camera, with two paths, while note.txt is left
        // out. Pausing and resuming makes the screen search again.
        evaluation.pause().resume();
        waitFor(() -> WeShopEvaluationView.getCoverList(view).size() == 1);
        WeShopEvaluationView.getAddPicView(view).performClick();
        IntentForResult picker = shadowOf(screen).peekNextStartedActivityForResult();
        assertEquals(200007, ((ActionItem) picker.intent.getSerializableExtra("ActionItem")).actionType);
        assertEquals(2, ((AlbumData) picker.intent.getSerializableExtra("CoverInfo")).paths.size());
        pickInAlbum(screen, 0, 1);
        // Once pictures are picked, the add entry hides, the grid shows and the text input is
        // placed below the grid.
        assertEquals(View.GONE, WeShopEvaluationView.getAddPicView(view).getVisibility());
        assertEquals(View.VISIBLE, WeShopEvaluationView.getPicGrid(view).getVisibility());
        RelativeLayout.LayoutParams input = (RelativeLayout.LayoutParams) WeShopEvaluationView.getInputLayout(view).getLayoutParams();
        assertEquals(R.id.evaluation_pic_grid, input.getRules()[RelativeLayout.BELOW]);
        waitFor(() -> WeShopEvaluationView.getUploadResults(view).size() == 2);
        // 100 + 50 = 150 bytes, so both files reached the server whole.
        assertEquals(150, server.data.pictures.getJSONObject(0).getInt("size") + server.data.pictures.getJSONObject(1).getInt("size"));

        // The album opens again from the grid's add entry with the pictures picked; nothing is uploaded twice.
        WeShopEvaluationView.getPicAdapter(view).getView(2, null, WeShopEvaluationView.getPicGrid(view)).performClick();
        pickInAlbum(screen);
        // A fixed wait is used because the check is that nothing happens. Any extra upload would
        // have time to reach the server before the count is read.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, server.data.pictures.length());

        submit(screen, 5, "");
        waitFor(screen::isFinishing);
        JSONObject order = server.data.orders.getJSONObject(0);
        // With empty text and attached pictures, "晒图" is sent as the message. picIds holds the
        // uploaded ids 1 and 2 in no fixed order, hence the sort.
        assertEquals("晒图", order.getString("message"));
        String[] ids = order.getString("picIds").split(",");
        Arrays.sort(ids);
        assertEquals("[1, 2]", Arrays.toString(ids));
    }

    @Test
    public void uploadThreadsEndOnceThePicturesAreUp() throws Exception {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        // The images exist before the screen opens, so the first load finds them without a pause
        // and resume.
        Files.write(new File(camera, "a.jpg").toPath(), new byte[100]);
        Files.write(new File(camera, "b.png").toPath(), new byte[50]);
        BaseActivity detail = OrderTest.open(launch(), ActionDispatcher.ORDER_DETAIL, "OrderID=1");
        OrderTest.button(detail, "确认收货").performClick();
        BaseActivity screen = openForResult(detail);
        WeShopEvaluationView view = find(screen.container, WeShopEvaluationView.class);
        waitFor(() -> WeShopEvaluationView.getCoverList(view).size() == 1);
        WeShopEvaluationView.getAddPicView(view).performClick();
        pickInAlbum(screen, 0, 1);
        // Both uploads must have finished before the threads that handing back the pictures
        // started are checked.
        waitFor(() -> WeShopEvaluationView.getUploadResults(view).size() == 2);
        // No upload leaves a pool of its own (threads named pool-N-thread-M) running behind it.
        waitFor(() -> threadsStartedByResult.stream().noneMatch(t -> t.isAlive() && t.getName().startsWith("pool-")));
    }
}
