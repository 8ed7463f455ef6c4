/*
 * Lays pictures side by side in one horizontal row. Each picture is a 60 dp square with a 4 dp gap
 * after it, loaded from its address through the activity's image loader.
 */
package cn.sxypay.client3007275.component;

import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sxypay.client3007275.BaseActivity;
import unnamed.ApiClient;
import unnamed.DisplayUtil;

/**
 * A row of pictures, as under a comment or in a feed entry.
 */
public class LayoutImageView extends LinearLayout {

    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setImageResource(BaseActivity activity, List<String> urls) {
        // Clearing first makes each call replace the row rather than add to it, so the same view
        // can be bound again; an empty list leaves it empty.
        removeAllViews();
        // The same pixel size sets the view bounds and the size requested from
        // ApiClient.getImageUrl, so the fetched picture matches its view.
        int size = DisplayUtil.dipToPx(activity, 60);
        for (String url : urls) {
            ImageView image = new ImageView(activity);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = DisplayUtil.dipToPx(activity, 4);
            addView(image, params);
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, url, size, size), image, activity.defaultImage, size, size, null, 0);
        }
    }
}
