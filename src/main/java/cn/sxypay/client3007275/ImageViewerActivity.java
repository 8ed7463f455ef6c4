/*
 * Builds the viewer screen: a web view whose errors, progress and touches go to three helper
 * objects, a list of two action items driven by a ViewerController, and touch and click listeners
 * on the root, menu and close views. Loading starts last, once every view and listener is in
 * place, through a ViewerLoadTask given the source id from the intent.
 */
package cn.sxypay.client3007275;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CloseViewerListener;
import unnamed.ErrorWebViewClient;
import unnamed.ImageListAdapter;
import unnamed.ProgressChromeClient;
import unnamed.ViewerButtonListener;
import unnamed.ViewerController;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerLoadTask;
import unnamed.ViewerTouchListener;

/**
 * Shows the picture page of a source full screen, with a close button and a menu button that
 * opens its actions: home and reload.
 */
public class ImageViewerActivity extends Activity {
    public ViewerController controller;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.image_viewer);
        webView = (WebView) findViewById(R.id.viewer_web);
        webView.setWebViewClient(new ErrorWebViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setOnTouchListener(new ViewerFocusTouchListener(this));
        ListView actions = (ListView) findViewById(R.id.viewer_actions);
        controller = new ViewerController(actions);
        ArrayList items = new ArrayList();
        // Two items, of types 100 then 105, in that list order.
        for (int type : new int[] {100, 105}) {
            ActionItem item = new ActionItem();
            item.actionType = type;
            items.add(item);
        }
        actions.setAdapter(new ImageListAdapter(this, this, items));
        findViewById(R.id.viewer_root).setOnTouchListener(new ViewerTouchListener(this));
        findViewById(R.id.viewer_menu).setOnClickListener(new ViewerButtonListener(this));
        findViewById(R.id.viewer_close).setOnClickListener(new CloseViewerListener(this));
        // The id is the intent's SourceID extra; it is null when the extra is absent.
        new ViewerLoadTask(this, getSourceId(this)).execute();
    }

    public static String getSourceId(ImageViewerActivity activity) {
        return activity.getIntent().getStringExtra("SourceID");
    }
}
