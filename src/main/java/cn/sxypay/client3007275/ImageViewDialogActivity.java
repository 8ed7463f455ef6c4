package cn.sxypay.client3007275;

import android.app.Activity;
import android.os.Bundle;

import unnamed.OpenViewerClickListener;

/**
 * A small dialog over the page that offers to open the picture of a source in the viewer.
 */
public class ImageViewDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_view_dialog);
        findViewById(R.id.viewdialog_open).setOnClickListener(new OpenViewerClickListener(this));
    }

    /**
     * The source comes in the intent's "SourceID" extra; null when the intent carries none.
     */
    public static String getSourceId(ImageViewDialogActivity activity) {
        return activity.getIntent().getStringExtra("SourceID");
    }
}
