/*
 * Builds the header of the map card screen. It inflates its layout and registers the image, title,
 * subtitle, summary, phone and phone-row views with the activity through static setters. It then
 * loads the card.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.MapCardActivity;

public final class MapCardHeaderView extends LinearLayout {
    public MapCardHeaderView(MapCardActivity activity, Context context) {
        super(context);
        inflate(context, 2130903109, this);
        MapCardActivity.setImageView(activity, (ImageView) findViewById(2131362080));
        MapCardActivity.setTitleView(activity, (TextView) findViewById(2131362008));
        MapCardActivity.setSubtitleView(activity, (TextView) findViewById(2131362085));
        MapCardActivity.setSummaryView(activity, (TextView) findViewById(2131362083));
        MapCardActivity.setPhoneView(activity, (TextView) findViewById(2131362089));
        MapCardActivity.setPhoneLayout(activity, (RelativeLayout) findViewById(2131362087));
        // Called last, so every view is registered before the card is loaded.
        MapCardActivity.loadCard(activity);
    }
}
