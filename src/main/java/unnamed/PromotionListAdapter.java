/*
 * Lists coupons on the order submit screen as one-line rows, with wording chosen by coupon type.
 * Each row's holder is kept in its tag so that recycled rows can be refilled.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sxypay.client3007275.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class PromotionListAdapter extends BaseAdapter
{
    private WeShopOrderSubmitView cartView;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list, read by position; each entry is cast to CouponItem.
     */
    private ArrayList items;
    
    public PromotionListAdapter(final WeShopOrderSubmitView cartView, final Context context, final ArrayList list) {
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
        PromotionViewHolder promotionViewHolder;
        if (view == null) {
            promotionViewHolder = new PromotionViewHolder(this.cartView);
            inflate = this.inflater.inflate(2130903075, null);
            promotionViewHolder.titleView = (TextView)inflate.findViewById(2131361976);
            inflate.setTag(promotionViewHolder);
        }
        else {
            promotionViewHolder = (PromotionViewHolder)view.getTag();
            inflate = view;
        }
        // The lookup runs on every bind, so the holder's title view always belongs to the row
        // being returned.
        promotionViewHolder.titleView = (TextView)inflate.findViewById(2131361976);
        // Type 1 formats the threshold and discount values, and type 3 formats only the discount
        // value. Type 0 takes a fixed text from the context's resources. Other types skip setText,
        // so a recycled row keeps whatever title it showed before.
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
