/*
 * Robolectric tests for the start screen main and the module pages opened from it: link routing,
 * the slide-out menu, error dialogs and downloads. Links are fed straight into a page's
 * WebViewClient through click, and each started screen is built with follow. The dialog, press and
 * pressBack helpers wait for dialogs or drive buttons and keys, idling the main looper so posted
 * work runs. Some tests stop and restart the server, or edit server.data, to make a reload fail or
 * return new HTML, and they store the restarted server back in the shared field.
 */
package cn.sxypay.client3007275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.ShopServer;
import unnamed.ModulePage;

public class ModulePageTest extends AppTest {

    /**
     * Returns the first WebView found in the activity's decor view.
     */
    private static WebView web(BaseActivity activity) {
        return find(activity.getWindow().getDecorView(), WebView.class);
    }

    /** Follows a link as the web engine would, through the page's own WebViewClient. */
    private static boolean click(BaseActivity activity, String url) {
        WebView web = web(activity);
        // True means the app handled the link itself; false leaves loading to the WebView, as the
        // WebViewClient contract defines.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    /**
     * Skips ProgressDialogs, so a loading spinner shown first is not returned in place of the
     * dialog under test.
     */
    private static AlertDialog dialog() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Clicks the button and then idles the main looper, so anything the button posts finishes
     * before the test checks it.
     */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a full back press, down then up, as a device would, then idles the main looper so a
     * dialog or finish the press posts takes effect.
     */
    private static void pressBack(BaseActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String base() {
        return server.baseUrl();
    }

    @Test
    public void startShowsTheStartPageWithTitleAndMenu() {
        main activity = launch();
        waitFor(() -> html(activity) != null);
        assertTrue(html(activity).contains("欢迎光临"));
        assertEquals("微商城", activity.header.titleText.getText().toString());
        ListView menu = find(activity.menuBar, ListView.class);
        // Tapping the header icon opens the slide-out menu; the test waits until menuBar holds a
        // ListView and then expects four rows.
        activity.header.icon.performClick();
        waitFor(() -> find(activity.menuBar, ListView.class) != null);
        assertEquals(4, find(activity.menuBar, ListView.class).getAdapter().getCount());
    }

    @Test
    public void ownSiteAndActionGroupLinksOpenModulePagesAndBackReturns() {
        main activity = launch();
        waitFor(() -> html(activity) != null);
        // A Jump.aspx link on the shop's own base URL is handled by the app, which starts a screen
        // carrying a ModulePage extra instead of loading the link.
        assertTrue(click(activity, base() + "/Jump.aspx?ActionType=10&SourceID=news&Title=x"));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).peekNextStartedActivity();
        assertTrue(next.getSerializableExtra("ModulePage") instanceof ModulePage);
        BaseActivity news = follow(activity);
        assertTrue(html(news).contains("新品上架"));
        assertEquals("店铺新闻", news.header.titleText.getText().toString());
        // On a module page back finishes the screen; on main it asks first, as
        // backOnMainAsksBeforeLeaving shows.
        pressBack(news);
        assertTrue(news.isFinishing());

        // A link with the actionitems scheme also opens a module page, here the one whose HTML
        // contains 满百包邮.
        click(activity, "actionitems:1");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(html(follow(activity)).contains("满百包邮"));

        // A group of two lets the user pick; a web link is left to the WebView.
        click(activity, base() + "/Jump.aspx?ActionGroup=2");
        AlertDialog choice = dialog();
        assertEquals(2, choice.getListView().getAdapter().getCount());
        assertTrue(!click(activity, "http://example.com/page.html"));
    }

    @Test
    public void unknownPageShowsTheMessageAndItsAction() {
        main activity = launch();
        waitFor(() -> html(activity) != null);
        // The server does not know SourceID closed, so an error dialog appears whose positive
        // button, 首页, opens the start page again.
        click(activity, base() + "/Jump.aspx?ActionType=10&SourceID=closed");
        AlertDialog error = dialog();
        assertTrue(shadowOf(error).getMessage().toString().contains("页面不存在"));
        assertEquals("首页", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(error, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(html(follow(activity)).contains("欢迎光临"));
    }

    @Test
    public void failedReloadOffersRetryAndClose() throws Exception {
        main activity = launch();
        waitFor(() -> html(activity) != null);
        WebView web = web(activity);
        // Each refresh follows an onPageFinished call, so the page has finished loading before the
        // reload starts.
        shadowOf(web).getWebViewClient().onPageFinished(web, base());
        // With the server stopped the reload fails, and the dialog's positive button offers a
        // retry.
        ShopServer.stop();
        activity.refresh();
        AlertDialog error = dialog();
        assertEquals("重试", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Restarts on the same base URL and reassigns the field, because later steps read server
        // for its data.
        server = ShopServer.start(base());
        server.data.pages.get("home").put("html", "<p>换了新页面</p>");
        press(error, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> html(activity).contains("换了新页面"));

        // A page the server no longer has offers its actions and a reload instead.
        shadowOf(web).getWebViewClient().onPageFinished(web, base());
        // Without the page the server's answer produces a dialog that lists two choices; the test
        // waits for a list view so the earlier retry dialog is not taken for it.
        server.data.pages.remove("home");
        activity.refresh();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        assertEquals(2, dialog().getListView().getAdapter().getCount());

        // A third failure shows a dialog whose negative button finishes the activity; the server
        // is started again before the press so the field refers to a running server.
        ShopServer.stop();
        activity.refresh();
        AlertDialog closing = dialog();
        server = ShopServer.start(base());
        press(closing, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void slideOutMenuGoesHomeRefreshesAndRunsServerItems() throws Exception {
        main activity = launch();
        waitFor(() -> html(activity) != null);
        activity.header.icon.performClick();
        waitFor(() -> find(activity.menuBar, ListView.class) != null);
        ListView menu = find(activity.menuBar, ListView.class);
        // getView builds a row and performClick runs its listener; row 0 starts main with
        // CLEAR_TOP and SINGLE_TOP, which brings back the existing start screen rather than
        // stacking a new one.
        menu.getAdapter().getView(0, null, menu).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());

        // Row 3 is a server-defined item that opens the news module page.
        menu.getAdapter().getView(3, null, menu).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(html(follow(activity)).contains("新品上架"));

        WebView web = web(activity);
        shadowOf(web).getWebViewClient().onPageFinished(web, base());
        server.data.pages.get("home").put("html", "<p>刷新后的页面</p>");
        // Row 2 reloads the current page, which now returns the HTML changed on the server just
        // above.
        menu.getAdapter().getView(2, null, menu).performClick();
        waitFor(() -> html(activity).contains("刷新后的页面"));
    }

    @Test
    public void backOnMainAsksBeforeLeaving() {
        main activity = launch();
        waitFor(() -> html(activity) != null);
        pressBack(activity);
        AlertDialog exit = dialog();
        assertEquals("确定要退出吗？", shadowOf(exit).getMessage().toString());
        assertEquals("确定", exit.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", exit.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The exit dialog is only shown, and no button is pressed, so the activity must not be
        // finishing yet.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void confirmedDownloadGoesToTheSystem() {
        main activity = launch();
        waitFor(() -> html(activity) != null);
        shadowOf(web(activity)).getDownloadListener().onDownloadStart(base() + "/files/menu.pdf", "", "", "application/pdf", 10);
        AlertDialog ask = dialog();
        // Confirming the download starts an ACTION_VIEW Intent for the file's URL, which leaves
        // the file to another app.
        press(ask, DialogInterface.BUTTON_POSITIVE);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(base() + "/files/menu.pdf", view.getDataString());
    }
}
