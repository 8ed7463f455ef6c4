/*
 * Fills the map card views from the activity's current card. It starts loading the card image,
 * sets the title, subtitle, summary and phone texts, makes the phone row open the dialer and uses
 * the title as the header.
 */
package unnamed;

import cn.sxypay.client3007275.MapCardActivity;

public final class MapCardLoader implements Runnable {
    final MapCardActivity activity;
    public MapCardLoader(MapCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The same width and height go into both the image URL and the loader, and defaultImage is
        // passed to the loader with the target image view.
        activity.imageLoader.loadImage(
                activity,
                ApiClient.getImageUrl(activity, MapCardActivity.getCard(activity).imageUrl, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)),
                MapCardActivity.getImageView(activity),
                activity.defaultImage,
                MapCardActivity.getImageWidth(activity),
                MapCardActivity.getImageHeight(activity),
                null,
                0);
        MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCard(activity).title);
        MapCardActivity.getSubtitleView(activity).setText(MapCardActivity.getCard(activity).subtitle);
        MapCardActivity.getSummaryView(activity).setText(MapCardActivity.getCard(activity).summary);
        MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
        MapCardActivity.getPhoneLayout(activity).setOnClickListener(new DialClickListener(this));
        activity.setHeader(MapCardActivity.getCard(activity).title, null);
    }
}
