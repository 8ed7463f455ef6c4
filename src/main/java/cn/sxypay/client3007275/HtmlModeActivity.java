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
    private static CountDownLatch latch;

    public String currentUrl;
    public String url;
    public WebView webView;
    public Handler handler;
    public HtmlModeConfig config;
    public HtmlModeConfig settings;
    public HtmlModeConfig dragState;

    private LinearLayout bgLayout;
    private ImageView imageView01;
    private ImageView dividerImage;
    private ImageView infoButton;
    private ImageView button02;
    private ImageView button03;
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
        config = (HtmlModeConfig) getIntent().getSerializableExtra("HtmlModeConfig");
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
        handler.postDelayed(fadeOutRunnable, 5000);
        new Thread(new HtmlModeHolder(this)).start();
    }

    /** A picked file goes to the page's waiting callback, which is then cleared for the next pick. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && fileCallback != null) {
            fileCallback.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
            fileCallback = null;
        }
    }

    public static CountDownLatch getLatch() {
        return latch;
    }

    public static void setBgLayout(HtmlModeActivity a, LinearLayout v) {
        a.bgLayout = v;
    }

    public static void setImageView01(HtmlModeActivity a, ImageView v) {
        a.imageView01 = v;
    }

    public static void setDividerImage(HtmlModeActivity a, ImageView v) {
        a.dividerImage = v;
    }

    public static void setInfoButton(HtmlModeActivity a, ImageView v) {
        a.infoButton = v;
    }

    public static void setButton02(HtmlModeActivity a, ImageView v) {
        a.button02 = v;
    }

    public static void setButton03(HtmlModeActivity a, ImageView v) {
        a.button03 = v;
    }

    public static void setExitButton(HtmlModeActivity a, ImageView v) {
        a.exitButton = v;
    }

    public static View getHiddenView(HtmlModeActivity a) {
        return a.dividerImage;
    }

    public static View getExitButton(HtmlModeActivity a) {
        return a.exitButton;
    }

    public static View getBackButton(HtmlModeActivity a) {
        return a.button02;
    }

    public static View getForwardButton(HtmlModeActivity a) {
        return a.button03;
    }

    public static View getFloatingButton(HtmlModeActivity a) {
        return a.imageView01;
    }

    public static View getFloatingPanel(HtmlModeActivity a) {
        return a.infoButton;
    }

    public static View getFloatingBar(HtmlModeActivity a) {
        return a.bgLayout;
    }

    public static View getTopBar(HtmlModeActivity a) {
        return a.topBar;
    }

    public static View getBottomBar(HtmlModeActivity a) {
        return a.bgLayout;
    }

    public static View getMenuPanel(HtmlModeActivity a) {
        return a.menuPanel;
    }

    public static View getHintView(HtmlModeActivity a) {
        return a.hintView;
    }

    public static FadeOutRunnable getFadeOutRunnable(HtmlModeActivity a) {
        return a.fadeOutRunnable;
    }

    public static void setFileCallback(HtmlModeActivity a, ValueCallback callback) {
        a.fileCallback = callback;
    }

    public static ValueCallback getFileCallback(HtmlModeActivity a) {
        return a.fileCallback;
    }

    public static void setTouchY(HtmlModeActivity a, int y) {
        a.touchY = y;
    }

    public static int getTouchY(HtmlModeActivity a) {
        return a.touchY;
    }

    public static void setDragging(HtmlModeActivity a, boolean value) {
        a.dragging = value;
    }

    public static boolean isDragging(HtmlModeActivity a) {
        return a.dragging;
    }

    public static void setLayoutChanged(HtmlModeActivity a, boolean value) {
        a.layoutChanged = value;
    }

    public static boolean isDragEnabled(HtmlModeActivity a) {
        return a.dragState.active;
    }

    public static void setIconLoaded(HtmlModeActivity a, boolean value) {
        a.iconLoaded = value;
    }

    /** The lowest a dragged control may reach: the bottom of the screen's content. */
    public static int getMaxHeight(HtmlModeActivity a) {
        return a.findViewById(android.R.id.content).getHeight();
    }
}
