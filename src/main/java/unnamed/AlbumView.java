/*
 * Builds the album page. It inflates the layout, reads the picture paths from the launching intent
 * and stores them, the gallery and the counter on the album screen. It then wires the gallery to
 * an AlbumAdapter and a selection listener, and sets the counter to the first picture.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.AlbumActivity;
import unnamed.R;

public final class AlbumView extends RelativeLayout
{
    /**
     * 相册页面
     */
    final AlbumActivity albumActivity;

    public AlbumView(final AlbumActivity albumActivity, Context context)
    {
        super(context);

        this.albumActivity = albumActivity;

        inflate(context, R.layout.activity_album, this);

        // This must run first, because every later step reads the stored list. The launching
        // intent must carry a piclist string array, since its length is read right away.
        AlbumActivity.setPicList(albumActivity, albumActivity.getIntent().getStringArrayExtra("piclist"));
        AlbumActivity.setGallery(albumActivity, (Gallery) findViewById(R.id.gallery));
        AlbumActivity.setPicNumView(albumActivity, (TextView) findViewById(R.id.picnum));
        AlbumActivity.getPicNumView(albumActivity).setText("1/" + AlbumActivity.getPicList(albumActivity).length);

        AlbumActivity.setAlbumAdapter(albumActivity, new AlbumAdapter(albumActivity, albumActivity, AlbumActivity.getPicList(albumActivity)));
        // A spacing of -1 makes neighbouring pictures overlap by one pixel, so no gap shows
        // between them.
        AlbumActivity.getGallery(albumActivity).setSpacing(-1);
        AlbumActivity.getGallery(albumActivity).setAdapter(AlbumActivity.getAlbumAdapter(albumActivity));
        AlbumActivity.getGallery(albumActivity).setOnItemSelectedListener(new AlbumItemSelectedListener(this, albumActivity));

        albumActivity.initTitle(null, null);
    }
}
