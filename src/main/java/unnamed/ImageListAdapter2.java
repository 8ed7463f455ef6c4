/*
 * Feeds a list of image URLs to an adapter view, one full-width image per row. Each row's
 * ImageView is sized once at inflation to the screen width and 739/1000 of it, then cached as the
 * row's tag. On every bind, the image loader fetches a URL sized to match.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

import java.util.List;

public final class ImageListAdapter2 extends BaseAdapter {
    private WeShopDetailPageView owner;
    private List imageUrls;
    private LayoutInflater inflater;

    public ImageListAdapter2(WeShopDetailPageView weShopDetailPageView, List urls) {
        this.owner = weShopDetailPageView;
        this.imageUrls = urls;
        this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(weShopDetailPageView));
    }

    @Override
    public final int getCount() {
        return this.imageUrls.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.imageUrls.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ImageView imageView;
        if (view == null) {
            view = this.inflater.inflate(2130903120, null);
            imageView = (ImageView) view.findViewById(2131361868);
            // full screen width, height at a 739:1000 ratio
            imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(this.owner).screenWidth;
            // The multiply comes before the integer division to keep precision: a width of 1080
            // gives 1080 * 739 / 1000 = 798, while dividing first would give 739.
            imageView.getLayoutParams().height = (WeShopDetailPageView.getActivity(this.owner).screenWidth * 739) / 1000;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setTag(imageView);
        } else {
            imageView = (ImageView) view.getTag();
        }
        // The same width and height go to ApiClient.getImageUrl and to the loader; elements of
        // imageUrls must be Strings because of the cast.
        WeShopDetailPageView.getActivity(this.owner).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.owner), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.owner), (String) this.imageUrls.get(position), WeShopDetailPageView.getActivity(this.owner).screenWidth, (WeShopDetailPageView.getActivity(this.owner).screenWidth * 739) / 1000), imageView, WeShopDetailPageView.getActivity(this.owner).defaultImage, WeShopDetailPageView.getActivity(this.owner).screenWidth, (WeShopDetailPageView.getActivity(this.owner).screenWidth * 739) / 1000, null, 0);
        return view;
    }
}
