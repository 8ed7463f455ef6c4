/*
 * Reads an HtmlModeConfig from the intent and keeps it under three fields that point to the same
 * object, then lays out R.layout.html_mode. It starts an icon task for the hint view, posts a
 * fade-out runnable and runs an HtmlModeHolder on its own thread, each given the activity. These
 * reach the activity's private views and flags through the static setters and getters, and a
 * static latch created on each start can be waited on across threads.
 */
package cn.sxypay.client3007275;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.FadeOutRunnable;
import unnamed.HtmlModeConfig;
import unnamed.HtmlModeHolder;
import unnamed.IconLoadTask;

/**
 * A web page shown full screen, with a hint icon over it and, where the config asks, floating
 * controls: back, forward, exit, a draggable button and a panel that opens the menu panel.
 */
public class HtmlModeActivity extends Activity {
    /**
     * Static, so it is shared by every instance. Each onCreate replaces it with a fresh latch of
     * count one, and getLatch returns the one made last.
     */
    private static CountDownLatch latch;

    public String currentUrl;
    public String url;
    public WebView webView;
    public Handler handler;
    public HtmlModeConfig config;
    public HtmlModeConfig settings;
    public HtmlModeConfig dragState;

    private LinearLayout bgLayout;
    private ImageView floatingButton;
    private ImageView dividerImage;
    private ImageView infoButton;
    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView exitButton;
    private View topBar;
    private View menuPanel;
    private ImageView hintView;
    private FadeOutRunnable fadeOutRunnable;
    private ValueCallback fileCallback;
    private int touchY;
    private boolean dragging;
    private boolean layoutChanged;
    private boolean iconLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry HtmlModeConfig, because config.items and config.iconUrl are read
        // just below.
        config = (HtmlModeConfig) getIntent().getSerializableExtra("HtmlModeConfig");
        // settings and dragState are the same object as config, so a change made through any one
        // shows in all three.
        settings = config;
        dragState = config;
        latch = new CountDownLatch(1);
        setContentView(R.layout.html_mode);
        topBar = findViewById(R.id.html_topbar);
        menuPanel = findViewById(R.id.html_menupanel);
        hintView = (ImageView) findViewById(R.id.html_hint);
        handler = new Handler();
        fadeOutRunnable = new FadeOutRunnable(this);
        new IconLoadTask(this, this, hintView, config.items).execute(config.iconUrl);
        // The fade-out runnable runs 5000 ms, or five seconds, after the screen opens.
        // getFadeOutRunnable exposes this same instance, so the post can be removed from or
        // reposted on the handler.
        handler.postDelayed(fadeOutRunnable, 5000);
        new Thread(new HtmlModeHolder(this)).start();
    }

    /** A picked file goes to the page's waiting callback, which is then cleared for the next pick. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is treated as a file pick. A cancelled pick, or one with no data
        // intent, hands the callback null, so the page's wait still ends.
        if (requestCode == 1 && fileCallback != null) {
            fileCallback.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
            fileCallback = null;
        }
    }

    public static CountDownLatch getLatch() {
        return latch;
    }

    public static void setBgLayout(HtmlModeActivity activity, LinearLayout view) {
        activity.bgLayout = view;
    }

    public static void setFloatingButton(HtmlModeActivity activity, ImageView view) {
        activity.floatingButton = view;
    }

    public static void setDividerImage(HtmlModeActivity activity, ImageView view) {
        activity.dividerImage = view;
    }

    public static void setInfoButton(HtmlModeActivity activity, ImageView view) {
        activity.infoButton = view;
    }

    public static void setBackButton(HtmlModeActivity activity, ImageView view) {
        activity.backButton = view;
    }

    public static void setForwardButton(HtmlModeActivity activity, ImageView view) {
        activity.forwardButton = view;
    }

    public static void setExitButton(HtmlModeActivity activity, ImageView view) {
        activity.exitButton = view;
    }

    public static View getDividerImage(HtmlModeActivity activity) {
        return activity.dividerImage;
    }

    public static View getExitButton(HtmlModeActivity activity) {
        return activity.exitButton;
    }

    public static View getBackButton(HtmlModeActivity activity) {
        return activity.backButton;
    }

    public static View getForwardButton(HtmlModeActivity activity) {
        return activity.forwardButton;
    }

    public static View getFloatingButton(HtmlModeActivity activity) {
        return activity.floatingButton;
    }

    public static View getInfoButton(HtmlModeActivity activity) {
        return activity.infoButton;
    }

    public static View getFloatingBar(HtmlModeActivity activity) {
        return activity.bgLayout;
    }

    public static View getTopBar(HtmlModeActivity activity) {
        return activity.topBar;
    }

    /**
     * getFloatingBar and getBottomBar both return the same bgLayout view.
     */
    public static View getBottomBar(HtmlModeActivity activity) {
        return activity.bgLayout;
    }

    public static View getMenuPanel(HtmlModeActivity activity) {
        return activity.menuPanel;
    }

    public static View getHintView(HtmlModeActivity activity) {
        return activity.hintView;
    }

    public static FadeOutRunnable getFadeOutRunnable(HtmlModeActivity activity) {
        return activity.fadeOutRunnable;
    }

    /**
     * Holds one callback at a time; a new one replaces any that has not yet been answered.
     */
    public static void setFileCallback(HtmlModeActivity activity, ValueCallback callback) {
        activity.fileCallback = callback;
    }

    public static ValueCallback getFileCallback(HtmlModeActivity activity) {
        return activity.fileCallback;
    }

    public static void setTouchY(HtmlModeActivity activity, int y) {
        activity.touchY = y;
    }

    public static int getTouchY(HtmlModeActivity activity) {
        return activity.touchY;
    }

    public static void setDragging(HtmlModeActivity activity, boolean value) {
        activity.dragging = value;
    }

    public static boolean isDragging(HtmlModeActivity activity) {
        return activity.dragging;
    }

    public static void setLayoutChanged(HtmlModeActivity activity, boolean value) {
        activity.layoutChanged = value;
    }

    /**
     * Reads the active flag of the config object, which dragState shares with config and settings.
     */
    public static boolean isDragEnabled(HtmlModeActivity activity) {
        return activity.dragState.active;
    }

    public static void setIconLoaded(HtmlModeActivity activity, boolean value) {
        activity.iconLoaded = value;
    }

    /** The lowest a dragged control may reach: the bottom of the screen's content. */
    public static int getMaxHeight(HtmlModeActivity activity) {
        // Returns 0 until the content view has been laid out, since getHeight is 0 before the
        // first layout pass.
        return activity.findViewById(android.R.id.content).getHeight();
    }
}
