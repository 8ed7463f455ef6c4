/*
 * Shows a place card passed in the intent as a serialized MapCard. onCreate keeps the card and
 * adds a header view built on this activity; the card's views are handed back through the static
 * setters, and loadCard later fills them on the UI thread. The static getters give that code the
 * card, the picture size and each view.
 */
package cn.sxypay.client3007275;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.DisplayUtil;
import unnamed.MapCard;
import unnamed.MapCardHeaderView;
import unnamed.MapCardLoader;

/**
 * A place's card: its picture, title, subtitle, summary and phone number, which a tap dials.
 */
public class MapCardActivity extends BaseActivity {
    private MapCard card;
    private ImageView imageView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView summaryView;
    private TextView phoneView;
    private RelativeLayout phoneLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent carries no MapCard extra.
        card = (MapCard) getIntent().getSerializableExtra("MapCard");
        container.addView(new MapCardHeaderView(this, this));
    }

    /**
     * Only the title is used; the icon is ignored.
     */
    public void setHeader(String title, Object icon) {
        setPageTitle(title);
    }

    public static MapCard getCard(MapCardActivity activity) {
        return activity.card;
    }

    public static int getImageWidth(MapCardActivity activity) {
        // The picture spans the full screen width held by the base activity.
        return activity.screenWidth;
    }

    public static int getImageHeight(MapCardActivity activity) {
        // A fixed 160 dp, converted to pixels for this screen.
        return DisplayUtil.dipToPx(activity, 160);
    }

    /** Fills the card's views, on the UI thread. */
    public static void loadCard(MapCardActivity activity) {
        // Callable from any thread; when already on the UI thread, runOnUiThread runs the loader
        // at once.
        activity.runOnUiThread(new MapCardLoader(activity));
    }

    public static ImageView getImageView(MapCardActivity activity) {
        return activity.imageView;
    }

    /**
     * Each view field is null until its setter runs.
     */
    public static void setImageView(MapCardActivity activity, ImageView view) {
        activity.imageView = view;
    }

    public static TextView getTitleView(MapCardActivity activity) {
        return activity.titleView;
    }

    public static void setTitleView(MapCardActivity activity, TextView view) {
        activity.titleView = view;
    }

    public static TextView getSubtitleView(MapCardActivity activity) {
        return activity.subtitleView;
    }

    public static void setSubtitleView(MapCardActivity activity, TextView view) {
        activity.subtitleView = view;
    }

    public static TextView getSummaryView(MapCardActivity activity) {
        return activity.summaryView;
    }

    public static void setSummaryView(MapCardActivity activity, TextView view) {
        activity.summaryView = view;
    }

    public static TextView getPhoneView(MapCardActivity activity) {
        return activity.phoneView;
    }

    public static void setPhoneView(MapCardActivity activity, TextView view) {
        activity.phoneView = view;
    }

    public static RelativeLayout getPhoneLayout(MapCardActivity activity) {
        return activity.phoneLayout;
    }

    public static void setPhoneLayout(MapCardActivity activity, RelativeLayout layout) {
        activity.phoneLayout = layout;
    }
}
