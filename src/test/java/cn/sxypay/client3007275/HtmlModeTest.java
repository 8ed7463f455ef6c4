/*
 * Robolectric tests for the HTML-mode screen. It is reached by handing a Jump.aspx link with
 * ActionType 10001 to the start page's WebViewClient and then building HtmlModeActivity from the
 * Intent that main started. The helpers run in a fixed order: jump waits for the start page's
 * HTML, open waits for the started Intent and for the built page's webView, and shown waits for a
 * visible dialog that is not a ProgressDialog. Tests edit server.data between visits to steer what
 * the next open receives.
 */
package cn.sxypay.client3007275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ModulePage;

public class HtmlModeTest extends AppTest {

    /** Launches main and follows a Jump.aspx link of its start page as the web engine would. */
    static main jump(String base, String query) {
        main home = launch();
        waitFor(() -> html(home) != null);
        WebView web = find(home.getWindow().getDecorView(), WebView.class);
        // The link goes straight to the page's own WebViewClient, so the app's link routing runs
        // without any real navigation; the boolean it returns is ignored here.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base + "/Jump.aspx?" + query);
        return home;
    }

    /**
     * Returns only once the built page has a non-null webView, which every test reads.
     * getNextStartedActivity removes the Intent it returns, so each call needs a fresh launch
     * through jump.
     */
    private HtmlModeActivity open() {
        main home = jump(server.baseUrl(), "ActionType=10001&SourceID=guide");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        HtmlModeActivity page = Robolectric.buildActivity(HtmlModeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> page.webView != null);
        return page;
    }

    /**
     * The newest showing AlertDialog may be one that was open before the call, so callers compare
     * identities when they need a new dialog.
     */
    static AlertDialog shown() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Builds a MotionEvent with down and event times 0, x fixed at 5 and no meta state, and
     * dispatches it straight to the view; only y varies because the tests check only vertical
     * moves.
     */
    private static void touch(View v, int action, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, y, 0));
    }

    @Test
    public void startPageLinkOpensTheGuideWithItsHintIcon() {
        HtmlModeActivity page = open();
        assertEquals(server.baseUrl() + "/files/guide.html", shadowOf(page.webView).getLastLoadedUrl());
        assertNotNull(shadowOf(page.webView).getJavascriptInterface("zhuievent"));
        // Network images start blocked, and calling onPageFinished unblocks them, so the asserts
        // before and after that call check both states.
        assertTrue(page.webView.getSettings().getBlockNetworkImage());
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, page.url);
        assertTrue(!page.webView.getSettings().getBlockNetworkImage());

        // The icon is 60 % of the screen wide and kept in the file cache; a tap runs its first action.
        View hint = HtmlModeActivity.getHintView(page);
        // Multiplying before dividing keeps the fraction, so a 480-pixel display gives 480 * 60 /
        // 100 = 288.
        int width = page.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
        assertEquals(width, ((BitmapDrawable) ((android.widget.ImageView) hint).getDrawable()).getBitmap().getWidth());
        // Only the first name listed is checked, so the icon file has to be the first entry in the
        // files directory.
        assertTrue(page.getFilesDir().list()[0].startsWith("ZHUI_ICONCACHE_"));
        hint.performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        ModulePage news = (ModulePage) shadowOf(page).getNextStartedActivity().getSerializableExtra("ModulePage");
        assertTrue(news.html.contains("新品上架"));
        assertEquals(View.GONE, hint.getVisibility());

        // The second visit reads the icon from the file cache.
        View again = HtmlModeActivity.getHintView(open());
        assertEquals(width, ((BitmapDrawable) ((android.widget.ImageView) again).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void hintFadesOutAndTapsOnlyActInModeZeroWithoutControlsHidden() throws Exception {
        HtmlModeActivity page = open();
        View hint = HtmlModeActivity.getHintView(page);
        // Moves the main looper's clock forward five seconds, so the hint's timed fade finishes
        // without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, hint.getVisibility());

        // The guide's settings change on the server before the second open, so mode 1 with
        // showControls false applies only to that page.
        server.data.htmlModes.get("guide").put("mode", 1).put("showControls", false);
        HtmlModeActivity other = open();
        assertTrue(!HtmlModeActivity.getHintView(other).hasOnClickListeners());
        assertEquals(View.GONE, HtmlModeActivity.getFloatingButton(other).getVisibility());
        assertEquals(View.GONE, HtmlModeActivity.getFloatingBar(other).getVisibility());

        // A page the server does not know gives a message.
        server.data.htmlModes.clear();
        // The result of jump is not needed, because the failure appears as a dialog that shown
        // finds through the global latest-dialog record.
        jump(server.baseUrl(), "ActionType=10001&SourceID=guide");
        assertTrue(shadowOf(shown()).getMessage().toString().contains("页面不存在"));
    }

    @Test
    public void controlsGoBackForwardAndAskBeforeExit() {
        HtmlModeActivity page = open();
        // Two history entries give the WebView something to go back from and forward to; the
        // shadow counts the goBack and goForward calls.
        shadowOf(page.webView).pushEntryToHistory(page.url);
        shadowOf(page.webView).pushEntryToHistory(server.baseUrl() + "/files/step2.html");
        HtmlModeActivity.getBackButton(page).performClick();
        HtmlModeActivity.getForwardButton(page).performClick();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        assertEquals(1, shadowOf(page.webView).getGoForwardInvocations());

        HtmlModeActivity.getExitButton(page).performClick();
        AlertDialog exit = shown();
        assertEquals("确定要退出吗？", shadowOf(exit).getMessage().toString());

        // A tap on the floating button goes back while the page has history, then asks.
        View button = HtmlModeActivity.getFloatingButton(page);
        touch(button, MotionEvent.ACTION_DOWN, 100);
        touch(button, MotionEvent.ACTION_UP, 100);
        // A down and an up at the same y count as a tap, not a drag; the history still allows a
        // step back, so the count goes from 1 to 2.
        assertEquals(2, shadowOf(page.webView).getGoBackInvocations());
        touch(button, MotionEvent.ACTION_DOWN, 100);
        touch(button, MotionEvent.ACTION_UP, 100);
        // After that goBack the shadow is on the first entry and cannot go back, so the second tap
        // opens a new exit dialog instead.
        assertTrue(shown() != exit);
        assertEquals("确定要退出吗？", shadowOf(shown()).getMessage().toString());
    }

    @Test
    public void draggingMovesControlsWithTheirBarAndThePanelOpensTheMenu() {
        HtmlModeActivity page = open();
        View button = HtmlModeActivity.getFloatingButton(page);
        int top = button.getTop();
        touch(button, MotionEvent.ACTION_DOWN, 300);
        touch(button, MotionEvent.ACTION_MOVE, 250);
        // A down at y 300 followed by a move to 250 is a 50-pixel drag upward, so the button's top
        // falls by exactly 50 and the bottom bar moves to the same top.
        assertEquals(top - 50, button.getTop());
        assertEquals(button.getTop(), HtmlModeActivity.getBottomBar(page).getTop());
        touch(button, MotionEvent.ACTION_UP, 250);

        View panel = HtmlModeActivity.getInfoButton(page);
        touch(panel, MotionEvent.ACTION_DOWN, 10);
        touch(panel, MotionEvent.ACTION_MOVE, 60);
        // A drag from y 10 to 60 moves the panel 50 pixels, and the asserted 50 shows it starts at
        // top 0; the top bar follows it.
        assertEquals(50, panel.getTop());
        assertEquals(50, HtmlModeActivity.getTopBar(page).getTop());
        touch(panel, MotionEvent.ACTION_UP, 60);
        // Releasing after a drag is not a tap, so the menu panel stays hidden.
        assertEquals(View.GONE, HtmlModeActivity.getMenuPanel(page).getVisibility());

        // A tap opens the menu panel in place of the bars; a touch on the page closes it.
        touch(panel, MotionEvent.ACTION_DOWN, 60);
        touch(panel, MotionEvent.ACTION_UP, 60);
        assertEquals(View.VISIBLE, HtmlModeActivity.getMenuPanel(page).getVisibility());
        assertEquals(View.GONE, HtmlModeActivity.getTopBar(page).getVisibility());
        touch(page.webView, MotionEvent.ACTION_DOWN, 200);
        assertEquals(View.GONE, HtmlModeActivity.getMenuPanel(page).getVisibility());
        assertEquals(View.VISIBLE, HtmlModeActivity.getBottomBar(page).getVisibility());
    }

    @Test
    public void pageFilePicksAlertsAndDownloadsGoNative() {
        HtmlModeActivity page = open();
        MyWebChromeClient chrome = (MyWebChromeClient) shadowOf(page.webView).getWebChromeClient();
        AtomicReference<Object> picked = new AtomicReference<>();
        ValueCallback<Uri> callback = picked::set;
        // Removes any Intents already started for a result, so the next poll sees only the chooser
        // started below; the empty body just repeats the poll.
        while (shadowOf(page).getNextStartedActivityForResult() != null) {
            continue;
        }
        chrome.openFileChooser(callback);
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        chrome.openFileChooser(v -> { });
        assertTrue("a second pick waits for the first", shadowOf(page).getNextStartedActivityForResult() == null);
        // Result code -1 is Activity.RESULT_OK; the returned Uri has to reach the first callback,
        // not the one passed in the ignored second call.
        shadowOf(page).receiveResult(chooser, -1, new Intent().setData(Uri.parse("content://files/1")));
        assertEquals(Uri.parse("content://files/1"), picked.get());

        chrome.onJsAlert(page.webView, page.url, "已保存", new JsResult(r -> { }));
        AlertDialog alert = shown();
        assertEquals("已保存", shadowOf(alert).getMessage().toString());

        // The arguments are url, user agent, content disposition, mime type and a length of 1; the
        // app asks before it hands the URL on.
        shadowOf(page.webView).getDownloadListener().onDownloadStart(server.baseUrl() + "/files/a.pdf", "", "", "application/pdf", 1);
        AlertDialog ask = shown();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the work posted by the positive button runs before the started
        // Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(server.baseUrl() + "/files/a.pdf", shadowOf(page).getNextStartedActivity().getDataString());
    }
}
