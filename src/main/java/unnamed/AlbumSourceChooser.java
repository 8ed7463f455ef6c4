/*
 * Builds a row holding one camera button, whose AlbumCameraListener receives this chooser.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;

import cn.sxypay.client3007275.view.WeShopAlbumView;

/**
 * The picker's bar of picture sources: the camera.
 */
public final class AlbumSourceChooser extends LinearLayout {
    /**
     * Package-private, so code in this package that holds the chooser can reach the album view.
     */
    final WeShopAlbumView albumView;

    public AlbumSourceChooser(WeShopAlbumView albumView) {
        super(albumView.getContext());
        this.albumView = albumView;
        Button camera = new Button(albumView.getContext());
        camera.setText(R.string.album_camera);
        camera.setOnClickListener(new AlbumCameraListener(this));
        addView(camera);
    }
}
