/*
 * Shows the evaluation's AlbumImage entries as 72dp square, centre-cropped images. The last
 * position acts as an add button with a CoverPicClickListener bound to the view. Every call builds
 * a new ImageView.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.sxypay.client3007275.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * The selected pictures of an evaluation; the last entry is the add entry, which opens the picker
 * again. A picture still uploading is shown faded.
 */
public final class PicAdapter extends BaseAdapter {
    private final WeShopEvaluationView view;
    private final ArrayList pics;

    public PicAdapter(WeShopEvaluationView view, ArrayList pics) {
        this.view = view;
        this.pics = pics;
    }

    @Override
    public final int getCount() {
        return pics.size();
    }

    @Override
    public final Object getItem(int position) {
        return pics.get(position);
    }

    public final AlbumImage getPic(int position) {
        return (AlbumImage) pics.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = new ImageView(WeShopEvaluationView.getHostActivity(view));
        int size = DisplayUtil.dipToPx(WeShopEvaluationView.getHostActivity(view), 72.0F);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The last position always shows the add image and never its entry's picture, so pics
        // keeps a trailing entry for it.
        if (position == getCount() - 1) {
            image.setImageResource(R.drawable.evaluation_add_pic);
            image.setOnClickListener(new CoverPicClickListener(view));
        } else {
            // The file is decoded in full from its path on every call.
            image.setImageBitmap(BitmapFactory.decodeFile(getPic(position).path));
            // A picture shows at half opacity until its progress is exactly 100, which
            // PicUploadTask sets after a successful upload.
            image.setAlpha(getPic(position).progress == 100 ? 1.0F : 0.5F);
        }
        return image;
    }
}
