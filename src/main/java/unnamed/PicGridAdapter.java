/*
 * Grid adapter for the detail page. It shows each PicItem's avatar as a square image one eighth of
 * the screen width on a side and attaches HpUidClickListener to it. Item ids are positions. The
 * items must be PicItem objects, or the cast in getView fails.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class PicGridAdapter extends BaseAdapter
{
    final WeShopDetailPageView pageView;
    private ArrayList items;
    
    public PicGridAdapter(final WeShopDetailPageView pageView, final ArrayList items) {
        super();
        this.pageView = pageView;
        this.items = items;
    }
    
    @Override
    public final int getCount() {
        return this.items.size();
    }
    
    @Override
    public final Object getItem(final int position) {
        return this.items.get(position);
    }
    
    @Override
    public final long getItemId(final int position) {
        return position;
    }
    
    @Override
    public final View getView(final int position, final View view, final ViewGroup viewGroup) {
        final PicItem picItem = (PicItem)this.items.get(position);
        View itemView;
        if (picItem != null) {
            // A new ImageView is built on every call; the recycled view is not reused for present
            // items.
            final ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(this.pageView));
            // On a 1080 px wide screen each cell is 135 by 135 px, and the image is loaded at that
            // same size.
            imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8));
            WeShopDetailPageView.getActivity(this.pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.pageView), picItem.avatarUrl, imageView, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, null, 0);
            imageView.setOnClickListener(new HpUidClickListener(this, picItem));
            itemView = imageView;
        }
        else {
            // A null item hands back the recycled view as it is, which may itself be null.
            itemView = view;
        }
        return itemView;
    }
}
