/*
 * Robolectric tests for the module screens the start page can open: paged goods and file lists,
 * the image grid, the content reader, the action page, the person page, the map list and card, and
 * the embedded web page. Each test launches the start page, hands a Jump.aspx link or an
 * actionitems: link to the WebView client, and adopts the started screen. List tests trigger
 * paging with scrollToEnd and a reload with pullFromARow or the refresh menu. They first change
 * server.data.pagesSeed, so that only a fresh load shows the new text. Failure tests ask for
 * unknown ids so that the screens show their error dialog or message, and then use its items.
 */
package cn.sxypay.client3007275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.sxypay.client3007275.view.CListGMapView;
import unnamed.ModulePage;

public class PagesTest extends AppTest {

    /** Follows a link of the start page, as the web engine would, and opens the screen it starts. */
    private BaseActivity open(String link) {
        // Every call launches a new start page and waits for its HTML, so the link is handled by a
        // loaded page.
        main home = launch();
        waitFor(() -> html(home) != null);
        // Links starting with actionitems: are passed as they are; any other link is a path made
        // absolute against the test server's base URL.
        click(home, link.startsWith("actionitems:") ? link : server.baseUrl() + link);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return follow(home);
    }

    static boolean click(Activity activity, String url) {
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        // Returns the client's answer: true when the app takes over the link itself, false when
        // the WebView should load it.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    static String screen(Activity activity) {
        // Runs pending main-thread tasks first, so text set by posted callbacks shows up in the
        // description.
        shadowOf(Looper.getMainLooper()).idle();
        return describe(activity.getWindow().getDecorView());
    }

    /** Scrolls the list to its end, where the next page loads. */
    static void scrollToEnd(AbsListView list) {
        // Selecting the last row makes the list report that it reached its end; the idle runs the
        // scroll callbacks that send the next page request.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike the lookup in OrderTest, this matches Button instances only and ignores visibility.
     */
    static Button button(View root, String text) {
        if (root instanceof Button && ((Button) root).getText().toString().equals(text)) {
            return (Button) root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            Button found = button(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static AlertDialog dialog() {
        // Skips a ProgressDialog, so a loading spinner shown before the result dialog is not taken
        // for it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void goodsListShowsFirstPageAddsNextOnScrollAndOpensItem() {
        BaseActivity list = open("/Jump.aspx?ActionType=3001&ActionParam=goods&Title=x");
        AbsListView rows = find(list.getWindow().getDecorView(), AbsListView.class);
        // The first page holds 20 goods; after scrolling, a second page of 5 brings the count to
        // 25.
        assertEquals(20, rows.getAdapter().getCount());
        assertTrue(screen(list).contains("商品1\n好货第1件"));
        scrollToEnd(rows);
        waitFor(() -> rows.getAdapter().getCount() == 25);
        rows.getChildAt(0).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        // A goods row opens a module screen whose ModulePage travels as a serializable extra.
        assertTrue(shadowOf(list).getNextStartedActivity().getSerializableExtra("ModulePage") instanceof ModulePage);
    }

    @Test
    public void fileListOpensFolderWhoseFilesPageOnScroll() {
        // The ActionParam is URL-encoded and names the root folder.
        BaseActivity root = open("/Jump.aspx?ActionType=3002&ActionParam=Folder%3Droot&Title=x");
        waitFor(() -> screen(root).contains("文档"));
        find(root.getWindow().getDecorView(), AbsListView.class).getChildAt(0).performClick();
        BaseActivity docs = follow(root);
        AbsListView rows = find(docs.getWindow().getDecorView(), AbsListView.class);
        // The adapter is set only once the folder's files arrive: 10 on the first page, 15 after
        // the second.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 10);
        assertTrue(screen(docs).contains("文件1\n说明1"));
        scrollToEnd(rows);
        waitFor(() -> rows.getAdapter().getCount() == 15);
    }

    /** Pulls the list down by half its height, the finger starting on its first row. */
    static void pullFromARow(AbsListView list) {
        // Starts 5 pixels below the first row's top, so the down event lands on a row and not on
        // the list's padding.
        float y = list.getChildAt(0).getTop() + 5;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down at y, then move and up at y plus half the list height, all at x 10; idling
            // after each event lets the list's handlers run between them.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? y : y + list.getHeight() / 2, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pullingTheGoodsAndTheFileListDownFromARowReloadsThem() throws Exception {
        BaseActivity goods = open("/Jump.aspx?ActionType=3001&ActionParam=goods&Title=x");
        // The seed changes only after the first load, so the new title proves the pull sent a
        // fresh request.
        server.data.pagesSeed.getJSONObject("lists").getJSONArray("goods").getJSONObject(0).put("title", "新到货");
        pullFromARow(find(goods.getWindow().getDecorView(), AbsListView.class));
        waitFor(() -> screen(goods).contains("新到货"));
        BaseActivity files = open("/Jump.aspx?ActionType=3002&ActionParam=Folder%3Droot&Title=x");
        waitFor(() -> screen(files).contains("文档"));
        // The file list gets the same check, on the first subfolder of the root folder.
        server.data.pagesSeed.getJSONObject("folders").getJSONObject("root").getJSONArray("folders").getJSONObject(0).put("title", "新文档");
        pullFromARow(find(files.getWindow().getDecorView(), AbsListView.class));
        waitFor(() -> screen(files).contains("新文档"));
    }

    @Test
    public void imageGridReloadsFromTheMenusRefreshAndPagesOnScroll() throws Exception {
        BaseActivity grid = open("/Jump.aspx?ActionType=3003&ActionParam=photos&Title=x");
        AbsListView cells = find(grid.getWindow().getDecorView(), AbsListView.class);
        // The grid shows 20 cells from the first page; the refresh and the scroll to 25 follow the
        // same pattern as the goods list.
        waitFor(() -> cells.getAdapter().getCount() == 20);
        server.data.pagesSeed.getJSONObject("lists").getJSONArray("photos").getJSONObject(0).put("title", "新到货");
        menuRow(grid, "刷新");
        waitFor(() -> screen(grid).contains("新到货"));
        scrollToEnd(cells);
        waitFor(() -> cells.getAdapter().getCount() == 25);
    }

    @Test
    public void contentPageReadsOnAndFollowsTheReadersSettings() {
        // SourceID picks the content, and the header shows the content's own title, not the
        // Title=x parameter.
        BaseActivity page = open("/Jump.aspx?ActionType=3004&SourceID=a1&Title=x");
        waitFor(() -> html(page) != null && html(page).contains("第一页"));
        assertEquals("新品介绍", page.header.titleText.getText().toString());
        button(page.getWindow().getDecorView(), "下一页").performClick();
        // The next page is appended after the first page's HTML, image included, instead of
        // replacing it.
        waitFor(() -> html(page).contains("第一页<img src=\"a.png\"></p><p>第二页"));
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(page);
        page.onPrepareOptionsMenu(menu);
        // The reader's menu has six items; the clicks below use indices 0 to 4.
        assertEquals(6, menu.size());
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(0)).click();
        // Item 0 switches to a black background and redraws from the first page only, so the
        // appended second page is gone.
        waitFor(() -> html(page).contains("background:#000000") && !html(page).contains("第二页"));
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(2)).click();
        // Item 2 hides images through CSS and item 3 swaps in the original web page's text.
        waitFor(() -> html(page).contains("img{display:none}"));
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(3)).click();
        waitFor(() -> html(page).contains("原网页正文"));
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(1)).click();
        AlertDialog sizes = dialog();
        // Item 1 asks for a font size; the third choice gives 22px text.
        shadowOf(sizes).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(html(page).contains("font-size:22px"));
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(4)).click();
        // Item 4 opens the content's own address in another activity.
        assertEquals("http://shop.example/a1", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void actionPageButtonOpensItsActionAndInputKeeps140Characters() {
        BaseActivity page = open("/Jump.aspx?ActionType=3005&ActionParam=shop&Title=x");
        waitFor(() -> button(page.getWindow().getDecorView(), "看新闻") != null);
        assertTrue(screen(page).contains("店铺新闻\n3条"));
        EditText input = find(page.getWindow().getDecorView(), EditText.class);
        // Builds 141 'a' characters from an array of NUL chars; the input keeps 140 and the
        // counter reads 140/140.
        input.setText(new String(new char[141]).replace('\0', 'a'));
        assertEquals(140, input.getText().length());
        assertTrue(screen(page).contains("140/140"));
        button(page.getWindow().getDecorView(), "看新闻").performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        // Passes only when the started module page carries the shop news title.
        assertEquals("news", ((ModulePage) shadowOf(page).getNextStartedActivity().getSerializableExtra("ModulePage")).pageInfo.title.equals("店铺新闻") ? "news" : "");
    }

    @Test
    public void personDetailShowsThePersonsPage() {
        BaseActivity page = open("/Jump.aspx?ActionType=3006&SourceID=p1&Title=x");
        waitFor(() -> html(page) != null);
        assertTrue(html(page).contains("从业十年"));
        // The header comes from the person's record, not from the Title=x parameter.
        assertEquals("店长张三", page.header.titleText.getText().toString());
    }

    @Test
    public void mapListOpensThePlacesCardWhosePhoneDials() {
        BaseActivity map = open("/Jump.aspx?ActionType=3007&ActionParam=shops&Title=x");
        waitFor(() -> screen(map).contains("分店"));
        AbsListView places = find(map.getWindow().getDecorView(), AbsListView.class);
        // Taps the second place (position 1, id 1); the card is built from the intent this starts.
        places.performItemClick(places.getChildAt(1), 1, 1);
        Intent next = shadowOf(map).getNextStartedActivity();
        MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, next).setup().get();
        assertTrue(screen(card).contains("分店\n装修中\n解放路8号\n02088881111"));
        // Tapping the phone row starts ACTION_DIAL with a tel: URI of the number shown.
        card.findViewById(R.id.mapcard_phone_layout).performClick();
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02088881111", dial.getDataString());
    }

    /** Opens the map screen from the start page. */
    private CListGMapView openMap() {
        main home = launch();
        waitFor(() -> html(home) != null);
        click(home, server.baseUrl() + "/Jump.aspx?ActionType=3008&Title=x");
        // The map screen is built directly from the intent the start page started.
        return Robolectric.buildActivity(CListGMapView.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void locateButtonShowsMyLocationOpeningSettingsWhileLocationIsOff() {
        CListGMapView map = openMap();
        LocationManager manager = (LocationManager) map.getSystemService(android.content.Context.LOCATION_SERVICE);
        // With both providers off, the first tap turns the button on and opens the location
        // settings.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Button locate = CListGMapView.getLocateButton(map);
        locate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.gmap_locate_on, shadowOf(locate.getBackground()).getCreatedFromResId());
        // getNextStartedActivity takes the intent out of the queue, so the assertNull at the end
        // sees only later starts.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(map).getNextStartedActivity().getAction());
        // A second tap turns the button off again.
        locate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.gmap_locate_off, shadowOf(locate.getBackground()).getCreatedFromResId());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1);
        fix.setLongitude(113.3);
        // With GPS on and a location known, a tap turns the button on without opening settings.
        shadowOf(manager).simulateLocation(fix);
        locate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.gmap_locate_on, shadowOf(locate.getBackground()).getCreatedFromResId());
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    @Test
    public void locateButtonShowsMyLocationBeforeTheFirstFix() {
        CListGMapView map = openMap();
        // GPS is on but no location has arrived yet; the button still turns on and no settings
        // screen opens.
        shadowOf((LocationManager) map.getSystemService(android.content.Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Button locate = CListGMapView.getLocateButton(map);
        locate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.gmap_locate_on, shadowOf(locate.getBackground()).getCreatedFromResId());
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    @Test
    public void webPageRunsOwnSiteLinksLoadsOthersAndBackWalksHistory() {
        BaseActivity page = open("actionitems:3009");
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        assertEquals("http://shop.example/about", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Records the visited pages, so the back key later has history to walk.
        client.doUpdateVisitedHistory(web, "http://shop.example/about", false);
        // An ordinary same-site link is left to the WebView (false), while a Jump.aspx link is
        // taken over and opens a module screen (true).
        assertFalse(client.shouldOverrideUrlLoading(web, "http://shop.example/more"));
        client.doUpdateVisitedHistory(web, "http://shop.example/more", false);
        assertTrue(client.shouldOverrideUrlLoading(web, server.baseUrl() + "/Jump.aspx?ActionType=10&SourceID=news&Title=x"));
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertTrue(shadowOf(page).getNextStartedActivity().getSerializableExtra("ModulePage") instanceof ModulePage);
        // Back loads the previous page in history instead of closing the screen.
        page.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals("http://shop.example/about", shadowOf(web).getLastLoadedUrl());
        assertFalse(page.isFinishing());
    }

    @Test
    public void webPagePicksFilesGrantsLocationToOwnSiteOnlyAndAsksBeforeDownloads() {
        BaseActivity page = open("actionitems:3009");
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        // A one-element holder, because the lambda can only write through an effectively final
        // reference.
        Uri[][] picked = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> picked[0] = value, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Returning a single Uri from the chooser hands exactly that Uri to the page's callback.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pics/1")));
        assertEquals("content://pics/1", picked[0][0].toString());
        java.util.List<String> granted = new java.util.ArrayList<>();
        // The callback records each call whatever the allow flag, so the list shows that only the
        // server's origin was answered.
        GeolocationPermissions.Callback grant = (origin, allow, retain) -> granted.add(origin);
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt(server.baseUrl(), grant);
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://other.example", grant);
        assertEquals(java.util.Arrays.asList(server.baseUrl()), granted);
        // A download first asks the user; the positive button starts an activity viewing the
        // file's address.
        shadowOf(web).getDownloadListener().onDownloadStart("http://shop.example/a.apk", "", "", "", 1);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://shop.example/a.apk", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void failedContentOffersItsActionsAndARefreshThatLoadsAgain() throws Exception {
        BaseActivity page = open("/Jump.aspx?ActionType=3004&SourceID=gone&Title=x");
        AlertDialog failed = dialog();
        // Loading content gone fails and offers two choices.
        assertEquals(2, failed.getListView().getAdapter().getCount());
        // Copies content a1 under gone before choosing refresh, so the second load succeeds.
        server.data.pagesSeed.getJSONObject("contents").put("gone", server.data.pagesSeed.getJSONObject("contents").get("a1"));
        shadowOf(failed).clickOnItem(1);
        waitFor(() -> html(page) != null && html(page).contains("第一页"));
    }

    @Test
    public void unknownListsSayWhy() {
        BaseActivity folder = open("/Jump.aspx?ActionType=3002&ActionParam=Folder%3Dnone&Title=x");
        // An unknown folder is reported inside the folder screen itself.
        waitFor(() -> screen(folder).contains("目录不存在：none"));
        main home = launch();
        waitFor(() -> html(home) != null);
        click(home, server.baseUrl() + "/Jump.aspx?ActionType=3001&ActionParam=none&Title=x");
        // An unknown list is reported in a dialog on the start page, and no screen is started.
        AlertDialog message = dialog();
        assertTrue(shadowOf(message).getMessage().toString().contains("列表不存在：none"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void failedActionPageOffersMoreThatLoadsAgainAndCloseThatLeaves() {
        BaseActivity page = open("/Jump.aspx?ActionType=3005&ActionParam=none&Title=x");
        AlertDialog failed = dialog();
        // A failed action page offers three choices; item 1 loads again, which fails again with a
        // new dialog.
        assertEquals(3, failed.getListView().getAdapter().getCount());
        shadowOf(failed).clickOnItem(1);
        // Waits until a dialog other than the first one is showing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != failed && dialog() != failed);
        // Item 2 of the new dialog closes the page.
        shadowOf(dialog()).clickOnItem(2);
        assertTrue(page.isFinishing());
    }

    @Test
    public void actionPageIconOpensThePicturesPreview() {
        BaseActivity page = open("/Jump.aspx?ActionType=3005&ActionParam=shop&Title=x");
        waitFor(() -> find(page.getWindow().getDecorView(), unnamed.ItemLayout.class) != null);
        // The icon appears only once the action page has loaded; tapping it opens the picture
        // preview with the picture's SourceID.
        find(page.getWindow().getDecorView(), unnamed.ItemLayout.class).icon.performClick();
        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageViewDialogActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("pic1", preview.getStringExtra("SourceID"));
    }

    @Test
    public void contentPageSharesItsTitleAndAddress() {
        BaseActivity page = open("/Jump.aspx?ActionType=3004&SourceID=a1&Title=x");
        waitFor(() -> html(page) != null && html(page).contains("第一页"));
        button(page.getWindow().getDecorView(), "分享到").performClick();
        // The share screen is built from the started intent; the intent it starts wraps the send
        // intent in EXTRA_INTENT, whose text is the title, a space and the address.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("新品介绍 http://shop.example/a1", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
