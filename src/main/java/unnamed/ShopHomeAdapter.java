/*
 * Shows the shop home products two to a row. Each list item is a ShopHomePair whose left and right
 * ProductInfo fill the two halves of one inflated row. Image heights are set from the screen
 * width, images are loaded at about half the screen width, and each half gets a listener that
 * opens its product. When there is no right product, the right half is hidden but keeps its space.
 * The list can be swapped with setItems.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter {
    private WeShopShopHomeView homeView;
    /**
     * Replaced by the constructor's list; the adapter always reads whichever list it was given
     * last, not a copy.
     */
    private ArrayList items = new ArrayList();
    private LayoutInflater inflater;
    BaseActivity activity;

    public ShopHomeAdapter(WeShopShopHomeView paramWeShopShopHomeView, BaseActivity paramBaseActivity, ArrayList paramArrayList) {
        this.homeView = paramWeShopShopHomeView;
        this.activity = paramBaseActivity;
        this.items = paramArrayList;
        this.inflater = LayoutInflater.from(this.activity);
    }

    /**
     * Only the reference is swapped; call notifyDataSetChanged afterwards so the list shows the
     * new pairs.
     */
    public final void setItems(ArrayList paramArrayList) {
        this.items = paramArrayList;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        return this.items.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        // Both halves are read before binding, so every item in the list must be a ShopHomePair.
        ProductInfo leftInfo = ((ShopHomePair) this.items.get(paramInt)).leftItem;
        ProductInfo rightInfo = ((ShopHomePair) this.items.get(paramInt)).rightItem;

        ShopHomeViewHolder holder;
        // Rows are recycled through a ShopHomeViewHolder in the tag, so the ten views are looked
        // up only once per inflated row.
        if (paramView == null) {
            holder = new ShopHomeViewHolder(this.homeView);
            paramView = this.inflater.inflate(R.layout.shop_home_goods_item, null);
            holder.leftLayout = ((LinearLayout) paramView.findViewById(R.id.shop_home_goods_left_layout));
            holder.leftImage = ((ImageView) paramView.findViewById(R.id.shop_home_goods_left_image_view));
            holder.leftTitle = ((TextView) paramView.findViewById(R.id.shop_home_goods_left_title_view));
            holder.leftSubtitle = ((TextView) paramView.findViewById(R.id.shop_home_goods_left_subtitle_view));
            holder.leftImageContainer = ((RelativeLayout) paramView.findViewById(R.id.shop_home_goods_left_image_container));
            holder.rightImageContainer = ((RelativeLayout) paramView.findViewById(R.id.shop_home_goods_right_image_container));
            // rightLayout holds the right-hand product's layout, so it is hidden or shown and
            // given the right item's click listener.
            holder.rightLayout = ((LinearLayout) paramView.findViewById(R.id.shop_home_goods_right_layout));
            holder.rightImage = ((ImageView) paramView.findViewById(R.id.shop_home_goods_right_image_view));
            holder.rightTitle = ((TextView) paramView.findViewById(R.id.shop_home_goods_right_title_view));
            holder.rightSubtitle = ((TextView) paramView.findViewById(R.id.shop_home_goods_right_subtitle_view));
            paramView.setTag(holder);
        } else {
            holder = (ShopHomeViewHolder) paramView.getTag();
        }
        if (leftInfo != null) {
            RelativeLayout.LayoutParams leftImageParams = (RelativeLayout.LayoutParams) holder.leftImage.getLayoutParams();
            LinearLayout.LayoutParams imageContainerParams = (LinearLayout.LayoutParams) holder.leftImageContainer.getLayoutParams();
            // Example: on a 1080-pixel-wide screen where 30 dip is 90 pixels, both the image and
            // its container get a height of (1080 - 90) / 2 = 495 pixels.
            leftImageParams.height = (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(this.activity, 30.0F)) / 2;
            imageContainerParams.height = (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(this.activity, 30.0F)) / 2;
            holder.leftImageContainer.setLayoutParams(imageContainerParams);
            holder.leftImage.setLayoutParams(leftImageParams);
            // Only the first image URL is shown, so imageUrls must not be empty.
            String imageName = (String) leftInfo.imageUrls.get(0);
            // The load size subtracts 15 dip instead of 30. With the same screen and 15 dip = 45
            // pixels, the image is requested and loaded at (1080 - 45) / 2 = 517 by 517 pixels,
            // slightly more than the 495-pixel height set above.
            this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, imageName, (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(this.activity, 15.0F)) / 2), holder.leftImage, (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(this.activity, 15.0F)) / 2, null, 0);
            holder.leftTitle.setText(leftInfo.name);
            holder.leftSubtitle.setText(leftInfo.price.format());
            // A new listener is set on each bind so a recycled row opens the product it now shows.
            holder.leftLayout.setOnClickListener(new LeftProductClickListener(this, leftInfo));
            if (rightInfo == null) {
                // INVISIBLE keeps the right half's space in the layout, unlike GONE.
                holder.rightLayout.setVisibility(View.INVISIBLE);
            } else {
                // Made visible again explicitly because a recycled row may have had its right half
                // hidden for a pair that had no right product.
                holder.rightLayout.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams rightImageParams = (RelativeLayout.LayoutParams) holder.rightImage.getLayoutParams();
                LinearLayout.LayoutParams rightImageContainerParams = (LinearLayout.LayoutParams) holder.rightImageContainer.getLayoutParams();
                // Same sizing as the left half, so both image cells in a row get the same height.
                rightImageParams.height = (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(this.activity, 30.0F)) / 2;
                rightImageContainerParams.height = (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(this.activity, 30.0F)) / 2;
                holder.rightImageContainer.setLayoutParams(rightImageContainerParams);
                holder.rightImage.setLayoutParams(rightImageParams);
                String rightImageName = (String) rightInfo.imageUrls.get(0);
                this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, rightImageName, (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(this.activity, 15.0F)) / 2), holder.rightImage, (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(this.activity, 15.0F)) / 2, null, 0);
                holder.rightTitle.setText(rightInfo.name);
                holder.rightSubtitle.setText(rightInfo.price.format());
                holder.rightLayout.setOnClickListener(new RightProductClickListener(this, rightInfo));
            }
        } else {
            paramView = null;
        }
        return paramView;
    }
}
