/*
 * Lists a cart group's coupons as one-line rows, turning each CouponItem into a title whose
 * wording depends on the coupon's type. Rows are recycled through a holder stored in the row's
 * tag, and each bind rewrites the title according to the coupon at that position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sxypay.client3007275.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class CartPromotionListAdapter extends BaseAdapter
{
    /**
     * The caller's list, read by position; every entry is cast to CouponItem, so it must hold only
     * those.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    private Context context;
    private WeShopOrderCartView cartView;
    
    public CartPromotionListAdapter(final WeShopOrderCartView cartView, final Context context, final ArrayList list) {
        this.cartView = cartView;
        this.items = list;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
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
        final CouponItem couponItem = (CouponItem) this.items.get(position);
        View inflate;
        PromotionViewHolderSimple promotionViewHolder;
        if (view == null) {
            promotionViewHolder = new PromotionViewHolderSimple(this.cartView);
            inflate = this.inflater.inflate(2130903075, null);
            promotionViewHolder.titleView = (TextView)inflate.findViewById(2131361976);
            inflate.setTag(promotionViewHolder);
        }
        else {
            promotionViewHolder = (PromotionViewHolderSimple)view.getTag();
            inflate = view;
        }
        // The title view is looked up again on every bind, for new and recycled rows alike, so the
        // holder always points at this row's view.
        promotionViewHolder.titleView = (TextView)inflate.findViewById(2131361976);
        // Type 1 fills the format text with the threshold and discount values, and type 3 fills it
        // with the discount value alone. Type 0 uses a fixed text from the context's resources.
        // Any other type leaves the title untouched, so a recycled row keeps its earlier text.
        if (couponItem.type == 1) {
            promotionViewHolder.titleView.setText(String.format(this.cartView.getResources().getString(2131165673), couponItem.threshold.value, couponItem.discount.value));
            return inflate;
        }
        if (couponItem.type == 3) {
            promotionViewHolder.titleView.setText(String.format(this.cartView.getResources().getString(2131165674), couponItem.discount.value));
            return inflate;
        }
        if (couponItem.type == 0) {
            promotionViewHolder.titleView.setText(this.context.getResources().getString(2131165677));
        }
        return inflate;
    }
}
