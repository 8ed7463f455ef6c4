/*
 * Covers the picture viewer, the album, and the video player. The viewer is opened through the
 * preview activity: its open button finishes the preview and starts the viewer for that SourceID.
 * The viewer loads its page from the test server, which the tests edit or stop to reach the reload
 * and error paths. The album and player tests reach views through static accessors on the
 * activities and drive them through shadows and the main looper's clock.
 */
package cn.sxypay.client3007275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.ShopServer;

public class ViewerTest extends AppTest {

    /** The viewer, opened from a picture's preview dialog. */
    private static ImageViewerActivity openViewer(String sourceId) {
        // The preview intent carries only SourceID; the viewer is built from the intent the
        // preview then starts.
        Intent preview = new Intent(RuntimeEnvironment.getApplication(), ImageViewDialogActivity.class).putExtra("SourceID", sourceId);
        ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, preview).setup().get();
        dialog.findViewById(R.id.viewdialog_open).performClick();
        assertTrue(dialog.isFinishing());
        return Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(dialog).getNextStartedActivity()).setup().get();
    }

    @Test
    public void previewOpensTheViewerWithItsMenuOfHomeAndReload() throws Exception {
        ImageViewerActivity viewer = openViewer("pic1");
        waitFor(() -> html(viewer) != null);
        assertTrue(html(viewer).contains("新品图") && html(viewer).contains("/files/pic1.png"));

        ListView actions = viewer.findViewById(R.id.viewer_actions);
        viewer.findViewById(R.id.viewer_menu).performClick();
        assertEquals(View.VISIBLE, actions.getVisibility());
        // A touch on the web view hides the action list. The menu is opened again so the row
        // clicks act on a visible list.
        viewer.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, actions.getVisibility());
        viewer.findViewById(R.id.viewer_menu).performClick();

        // Row 0 is home and starts main; row 1 reloads the page.
        View home = actions.getAdapter().getView(0, null, actions);
        assertEquals("首页", ((TextView) home.findViewById(R.id.listitem_viewdialog_label)).getText().toString());
        home.performClick();
        Intent main = shadowOf(viewer).getNextStartedActivity();
        assertEquals(main.class.getName(), main.getComponent().getClassName());

        // The title is changed on the server before the reload, so seeing the new title shows the
        // page was fetched again.
        server.data.images.get("pic1").put("title", "换了的图");
        View reload = actions.getAdapter().getView(1, null, actions);
        reload.performClick();
        waitFor(() -> html(viewer).contains("换了的图"));
        viewer.findViewById(R.id.viewer_close).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void viewerReportsUnknownPicturesLoadErrorsAndNoServer() throws Exception {
        ImageViewerActivity viewer = openViewer("gone");
        assertTrue(shadowOf(HtmlModeTest.shown()).getMessage().toString().contains("图片不存在"));
        WebView web = viewer.webView;
        // Error code -2 with its description must end up as a toast that carries the description.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_FAILED", server.baseUrl());
        assertEquals("网页加载出错: net::ERR_FAILED", ShadowToast.getTextOfLatestToast());

        // With the server stopped, opening the viewer shows the network message in place of the
        // page.
        ShopServer.stop();
        openViewer("pic1");
        assertTrue(shadowOf(HtmlModeTest.shown()).getMessage().toString().contains("网络不给力"));
    }

    @Test
    public void albumCountsPicturesAndLetsTheWindowTakeTouchesOnlyOnTheFirst() {
        String[] pics = {server.baseUrl() + "/files/a.png", server.baseUrl() + "/files/b.png", server.baseUrl() + "/files/c.png"};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("isExtends", true).putExtra("piclist", pics);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        TextView number = AlbumActivity.getPicNumView(album);
        // The counter shows the 1-based position and the total: the first of three pictures reads
        // "1/3".
        assertEquals("1/3", number.getText().toString());
        Gallery gallery = AlbumActivity.getGallery(album);
        ImageView picture = gallery.getAdapter().getView(1, null, gallery).findViewById(R.id.img);
        // Each gallery item's image width is taken from album.imageWidth.
        assertEquals(album.imageWidth, picture.getLayoutParams().width);
        waitFor(() -> picture.getDrawable() != null);

        gallery.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/3", number.getText().toString());
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
        // The window intercepts the touch while the second picture is selected, and does not
        // intercept it on the first.
        assertTrue(album.window.onInterceptTouchEvent(down));
        gallery.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/3", number.getText().toString());
        assertTrue(!album.window.onInterceptTouchEvent(down));
    }

    @Test
    public void startPageLinkPlaysTheVideoWithTimeSeekPauseAndClose() {
        String video = server.baseUrl() + "/files/intro.mp4";
        // The media info gives a length of 120000 ms, shown as 02:00, and a 100 ms preparation
        // delay. Idling 200 ms later therefore passes preparation and hides the loading view.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(120000, 100));
        // ActionType 10002 opens the player; ActionParam is the URL-encoded path of the video.
        main home = HtmlModeTest.jump(server.baseUrl(), "ActionType=10002&ActionParam=%2Ffiles%2Fintro.mp4");
        ActivityController<MediaPlayerActivity> controller = Robolectric.buildActivity(MediaPlayerActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        MediaPlayerActivity player = controller.get();
        assertEquals(View.VISIBLE, MediaPlayerActivity.getLoadingView(player).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(player).getVisibility());
        assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
        TextView time = MediaPlayerActivity.getTimeText(player);
        waitFor(() -> time.getText().toString().endsWith(" / 02:00"));

        SeekBar bar = MediaPlayerActivity.getProgressBar(player);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
        shadowOf(Looper.getMainLooper()).idle();
        // Progress 50 of a user drag seeks; at least 60000 ms, half of 120000, shows that the
        // progress is taken as a share of the length.
        assertTrue(MediaPlayerActivity.getPlayer(player).getCurrentPosition() >= 60000);

        ImageView play = MediaPlayerActivity.getPlayButton(player);
        play.performClick();
        assertTrue(!MediaPlayerActivity.getPlayer(player).isPlaying());
        // The button's icon switches between the play and pause drawables as playback stops and
        // resumes.
        assertEquals(R.drawable.media_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
        assertEquals(R.drawable.media_pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        player.findViewById(R.id.media_close).performClick();
        assertTrue(player.isFinishing());
        // The close button only finishes the activity. Destroying it through the controller is
        // what must shut the scheduler down.
        controller.pause().stop().destroy();
        assertTrue(MediaPlayerActivity.getScheduler(player).isShutdown());
    }
}
