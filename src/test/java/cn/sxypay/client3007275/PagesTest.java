package cn.sxypay.client3007275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ModulePage;

public class PagesTest extends AppTest {

    /** Follows a link of the start page, as the web engine would, and opens the screen it starts. */
    private BaseActivity open(String link) {
        main home = launch();
        waitFor(() -> html(home) != null);
        click(home, link.startsWith("actionitems:") ? link : server.baseUrl() + link);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return follow(home);
    }

    static boolean click(Activity activity, String url) {
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    static String screen(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return describe(activity.getWindow().getDecorView());
    }

    /** Scrolls the list to its end, where the next page loads. */
    static void scrollToEnd(AbsListView list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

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
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void goodsListShowsFirstPageAddsNextOnScrollAndOpensItem() {
        BaseActivity list = open("/Jump.aspx?ActionType=3001&ActionParam=goods&Title=x");
        AbsListView rows = find(list.getWindow().getDecorView(), AbsListView.class);
        assertEquals(20, rows.getAdapter().getCount());
        assertTrue(screen(list).contains("商品1\n好货第1件"));
        scrollToEnd(rows);
        waitFor(() -> rows.getAdapter().getCount() == 25);
        rows.getChildAt(0).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertTrue(shadowOf(list).getNextStartedActivity().getSerializableExtra("ModulePage") instanceof ModulePage);
    }

    @Test
    public void fileListOpensFolderWhoseFilesPageOnScroll() {
        BaseActivity root = open("/Jump.aspx?ActionType=3002&ActionParam=Folder%3Droot&Title=x");
        waitFor(() -> screen(root).contains("文档"));
        find(root.getWindow().getDecorView(), AbsListView.class).getChildAt(0).performClick();
        BaseActivity docs = follow(root);
        AbsListView rows = find(docs.getWindow().getDecorView(), AbsListView.class);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 10);
        assertTrue(screen(docs).contains("文件1\n说明1"));
        scrollToEnd(rows);
        waitFor(() -> rows.getAdapter().getCount() == 15);
    }

    @Test
    public void imageGridReloadsOnRefreshAndPagesOnScroll() throws Exception {
        BaseActivity grid = open("/Jump.aspx?ActionType=3003&ActionParam=photos&Title=x");
        AbsListView cells = find(grid.getWindow().getDecorView(), AbsListView.class);
        waitFor(() -> cells.getAdapter().getCount() == 20);
        server.data.pagesSeed.getJSONObject("lists").getJSONArray("photos").getJSONObject(0).put("title", "新到货");
        grid.refresh();
        waitFor(() -> screen(grid).contains("新到货"));
        scrollToEnd(cells);
        waitFor(() -> cells.getAdapter().getCount() == 25);
    }

    @Test
    public void contentPageReadsOnAndFollowsTheReadersSettings() {
        BaseActivity page = open("/Jump.aspx?ActionType=3004&SourceID=a1&Title=x");
        waitFor(() -> html(page) != null && html(page).contains("第一页"));
        assertEquals("新品介绍", page.header.titleText.getText().toString());
        button(page.getWindow().getDecorView(), "下一页").performClick();
        waitFor(() -> html(page).contains("第一页<img src=\"a.png\"></p><p>第二页"));
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(page);
        page.onPrepareOptionsMenu(menu);
        assertEquals(6, menu.size());
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(0)).click();
        waitFor(() -> html(page).contains("background:#000000") && !html(page).contains("第二页"));
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(2)).click();
        waitFor(() -> html(page).contains("img{display:none}"));
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(3)).click();
        waitFor(() -> html(page).contains("原网页正文"));
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(1)).click();
        AlertDialog sizes = dialog();
        shadowOf(sizes).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(html(page).contains("font-size:22px"));
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(4)).click();
        assertEquals("http://shop.example/a1", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void actionPageButtonOpensItsActionAndInputKeeps140Characters() {
        BaseActivity page = open("/Jump.aspx?ActionType=3005&ActionParam=shop&Title=x");
        waitFor(() -> button(page.getWindow().getDecorView(), "看新闻") != null);
        assertTrue(screen(page).contains("店铺新闻\n3条"));
        EditText input = find(page.getWindow().getDecorView(), EditText.class);
        input.setText(new String(new char[141]).replace('\0', 'a'));
        assertEquals(140, input.getText().length());
        assertTrue(screen(page).contains("140/140"));
        button(page.getWindow().getDecorView(), "看新闻").performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("news", ((ModulePage) shadowOf(page).getNextStartedActivity().getSerializableExtra("ModulePage")).pageInfo.title.equals("店铺新闻") ? "news" : "");
    }

    @Test
    public void personDetailShowsThePersonsPage() {
        BaseActivity page = open("/Jump.aspx?ActionType=3006&SourceID=p1&Title=x");
        waitFor(() -> html(page) != null);
        assertTrue(html(page).contains("从业十年"));
        assertEquals("店长张三", page.header.titleText.getText().toString());
    }

    @Test
    public void mapListOpensThePlacesCardWhosePhoneDials() {
        BaseActivity map = open("/Jump.aspx?ActionType=3007&ActionParam=shops&Title=x");
        waitFor(() -> screen(map).contains("分店"));
        AbsListView places = find(map.getWindow().getDecorView(), AbsListView.class);
        places.performItemClick(places.getChildAt(1), 1, 1);
        Intent next = shadowOf(map).getNextStartedActivity();
        MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, next).setup().get();
        assertTrue(screen(card).contains("分店\n装修中\n解放路8号\n02088881111"));
        card.findViewById(R.id.mapcard_phone_layout).performClick();
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02088881111", dial.getDataString());
    }
}
