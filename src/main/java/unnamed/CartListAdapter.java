/*
 * Feeds a cart list that mixes two kinds of row from one list of CartItem. Items with a name
 * become product rows showing a price and an editable quantity. Items without a name become group
 * rows showing state, gift, coupon, tip and discount lines. getView reuses a recycled row only
 * when its holder has the views that the item's kind needs; otherwise it inflates the other
 * layout. Group rows read the cart view's optionMap and couponMap by the item's group id and write
 * the chosen coupon id back to the cart view, and each group row gets a CouponClickListener that
 * opens the coupon dialog.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class CartListAdapter extends BaseAdapter
{
    /**
     * Ends up as the caller's list itself, not a copy, because the constructor replaces the empty
     * list it creates first. getCount reads its size on every call.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    private BaseActivity activity;
    /**
     * Position of the row whose quantity field should hold focus. The value -1, set in the
     * constructor, means no row.
     */
    int selectedPosition;
    /**
     * Package-visible so that CouponClickListener can reach the group maps through the adapter.
     */
    final WeShopOrderCartView cartView;
    
    public CartListAdapter(final WeShopOrderCartView cartView, final ArrayList items, final BaseActivity activity) {
        this.items = new ArrayList();
        this.selectedPosition = -1;
        this.cartView = cartView;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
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
        // Ids are just positions, so an id belongs to a slot in the list and not to an item.
        return position;
    }
    
    @Override
    public final View getView(final int position, final View view, final ViewGroup viewGroup) {
        View inflate;
        CartItemViewHolder holder;
        if (view == null) {
            // Object's equals compares identity, and a String is never this adapter, so the test
            // comes down to the name being non-null. Named items take the product layout and
            // unnamed ones take the group layout.
            if (((CartItem) this.items.get(position)).name != null && !this.equals(((CartItem) this.items.get(position)).name)) {
                holder = new CartItemViewHolder(this.cartView);
                inflate = this.inflater.inflate(2130903203, null);
                holder.nameView = (TextView)inflate.findViewById(2131362474);
                holder.priceView = (TextView)inflate.findViewById(2131362473);
                holder.quantityEdit = (EditText)inflate.findViewById(2131362475);
            }
            else {
                holder = new CartItemViewHolder(this.cartView);
                inflate = this.inflater.inflate(2130903204, null);
                holder.titleView = (TextView)inflate.findViewById(2131362479);
                holder.originalPriceView = (TextView)inflate.findViewById(2131362459);
                holder.amountView = (TextView)inflate.findViewById(2131362306);
                holder.statusView = (TextView)inflate.findViewById(2131362480);
                inflate.findViewById(2131362471);
                inflate.findViewById(2131362472);
                holder.discountView = (TextView)inflate.findViewById(2131362477);
                holder.tipView = (TextView)inflate.findViewById(2131362478);
                holder.actionLayout = (LinearLayout)inflate.findViewById(2131362487);
                holder.couponLayout = (RelativeLayout)inflate.findViewById(2131362484);
                holder.giftLayout = (RelativeLayout)inflate.findViewById(2131362481);
                holder.couponView = (TextView)inflate.findViewById(2131362134);
                holder.giftView = (TextView)inflate.findViewById(2131362483);
            }
            // The holder rides on the row, so a recycled row can be checked and refilled without
            // further lookups.
            inflate.setTag(holder);
        }
        else {
            inflate = view;
            holder = (CartItemViewHolder)view.getTag();
            // A recycled row may be of the other kind. A group row's holder has no nameView, so a
            // named item arriving on a recycled group row gets a freshly inflated product row
            // instead.
            if (((CartItem) this.items.get(position)).name != null && holder.nameView == null) {
                holder = new CartItemViewHolder(this.cartView);
                inflate = this.inflater.inflate(2130903203, null);
                holder.nameView = (TextView)inflate.findViewById(2131362474);
                holder.priceView = (TextView)inflate.findViewById(2131362473);
                holder.quantityEdit = (EditText)inflate.findViewById(2131362475);
                inflate.setTag(holder);
            }
            else if (((CartItem) this.items.get(position)).name == null && holder.titleView == null) {
                holder = new CartItemViewHolder(this.cartView);
                inflate = this.inflater.inflate(2130903204, null);
                holder.titleView = (TextView)inflate.findViewById(2131362479);
                holder.originalPriceView = (TextView)inflate.findViewById(2131362459);
                holder.amountView = (TextView)inflate.findViewById(2131362306);
                holder.statusView = (TextView)inflate.findViewById(2131362480);
                inflate.findViewById(2131362471);
                inflate.findViewById(2131362472);
                holder.discountView = (TextView)inflate.findViewById(2131362477);
                holder.tipView = (TextView)inflate.findViewById(2131362478);
                holder.actionLayout = (LinearLayout)inflate.findViewById(2131362487);
                holder.couponLayout = (RelativeLayout)inflate.findViewById(2131362484);
                holder.giftLayout = (RelativeLayout)inflate.findViewById(2131362481);
                holder.couponView = (TextView)inflate.findViewById(2131362134);
                holder.giftView = (TextView)inflate.findViewById(2131362483);
                inflate.setTag(holder);
            }
        }
        final CartItem cartItem = (CartItem) this.items.get(position);
        // This is the same test used when choosing the layout, so in this branch the holder always
        // has the product-row views.
        if (((CartItem) this.items.get(position)).name != null && !this.equals(((CartItem) this.items.get(position)).name)) {
            holder.nameView.setText(cartItem.name);
            // The price gets the cart view's currency symbol and two decimals; for example, 12.5
            // becomes the symbol followed by 12.50.
            holder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", cartItem.price));
            // A reused row drops the watcher of its earlier item before it shows this item's
            // quantity.
            holder.quantityEdit.setOnTouchListener(new QuantityTouchListener(this, position));
            holder.quantityEdit.removeTextChangedListener(holder.quantityWatcher);
            holder.quantityWatcher = new QuantityTextWatcher(this, cartItem);
            holder.quantityEdit.addTextChangedListener(holder.quantityWatcher);
            // The new watcher is attached before this setText, so it also receives this change.
            holder.quantityEdit.setText(cartItem.amount);
            // Focus is cleared on every bind and given back only to the row at selectedPosition,
            // so a recycled field does not keep focus that belonged to another item.
            holder.quantityEdit.clearFocus();
            if (this.selectedPosition != -1 && this.selectedPosition == position) {
                holder.quantityEdit.requestFocus();
            }
            return inflate;
        }
        // From here on the item is a group row, and the holder carries the group-row views.
        holder.titleView.setText(cartItem.title);
        holder.originalPriceView.setText(cartItem.originalPrice + this.activity.getResources().getString(2131165206) + "  ");
        holder.amountView.setText(cartItem.amount);
        holder.statusView.setText(cartItem.state.getLabel());
        if (cartItem.hasPromotion) {
            holder.giftLayout.setVisibility(View.VISIBLE);
            // The gift line shows the title of the first option listed for the group, so that
            // group's option list must hold at least one entry.
            holder.giftView.setText(((ShopInfo) ((ArrayList) this.cartView.optionMap.get(Integer.valueOf(cartItem.groupId))).get(0)).title);
            holder.actionLayout.setVisibility(View.VISIBLE);
            boolean couponSelected;
            // The group must have a list in couponMap. When the list is not empty, the coupon line
            // is shown and the loop below looks for selected coupons.
            if (((ArrayList) this.cartView.couponMap.get(cartItem.groupId)).size() > 0) {
                holder.couponLayout.setVisibility(View.VISIBLE);
                couponSelected = false;
                // Selected coupons are applied in list order, so when several are selected, the
                // last one's text, layout state and recorded id win. For example, with a type-1
                // coupon that is not selected followed by a selected type-3 coupon, the options
                // stay hidden and the type-3 coupon's id is recorded.
                for (int index = 0; index < ((ArrayList) this.cartView.couponMap.get(cartItem.groupId)).size(); index++) {
                    final CouponItem couponItem = (CouponItem) ((ArrayList) this.cartView.couponMap.get(cartItem.groupId)).get(index);
                    if (couponItem.selected) {
                        switch (couponItem.type) {
                            case 1: {
                                holder.actionLayout.setVisibility(View.GONE);
                                holder.couponView.setText(couponItem.discount.value + this.activity.getResources().getString(2131165675));
                                WeShopOrderCartView.setSelectedCouponId(this.cartView, couponItem.id);
                                break;
                            }
                            case 3: {
                                holder.actionLayout.setVisibility(View.GONE);
                                holder.couponView.setText(couponItem.discount.value + this.activity.getResources().getString(2131165676));
                                WeShopOrderCartView.setSelectedCouponId(this.cartView, couponItem.id);
                                break;
                            }
                            // Type 0 shows the group's options instead of a discount and records
                            // -1 as the selected coupon id.
                            case 0: {
                                holder.couponView.setText(this.activity.getResources().getString(2131165678));
                                holder.actionLayout.setVisibility(View.VISIBLE);
                                this.cartView.fillOptionLayout((List) this.cartView.optionMap.get(Integer.valueOf(cartItem.groupId)), holder.actionLayout);
                                WeShopOrderCartView.setSelectedCouponId(this.cartView, -1);
                                break;
                            }
                            default:
                                break;
                        }
                        // Any selected coupon counts here, even one of a type the switch ignores,
                        // so such a coupon suppresses the fallback text below.
                        couponSelected = true;
                    }
                }
            }
            else {
                holder.couponLayout.setVisibility(View.GONE);
                couponSelected = false;
            }
            // Also reached when the group has no coupons. With more than one option, the options
            // are filled into the action area under the same text as a type-0 coupon; with one
            // option or none, only a different text is set. The coupon text is set even while
            // couponLayout is hidden.
            if (!couponSelected) {
                if (((ArrayList) this.cartView.optionMap.get(cartItem.groupId)).size() > 1) {
                    holder.couponView.setText(this.activity.getResources().getString(2131165678));
                    this.cartView.fillOptionLayout((List) this.cartView.optionMap.get(Integer.valueOf(cartItem.groupId)), holder.actionLayout);
                }
                else {
                    holder.couponView.setText(this.activity.getResources().getString(2131165663));
                }
            }
        }
        else {
            // Without a promotion, the action, gift and coupon areas all hide, so a recycled
            // promotion row shows none of its earlier content.
            holder.actionLayout.setVisibility(View.GONE);
            holder.giftLayout.setVisibility(View.GONE);
            holder.couponLayout.setVisibility(View.GONE);
        }
        // Attached on every group row, even when the coupon area is hidden, and bound to the item
        // shown now.
        holder.couponLayout.setOnClickListener(new CouponClickListener(this, cartItem));
        // A value of 0 hides the line, and any other value shows the item's text. The discount
        // line below follows the same rule.
        if (cartItem.tipFlag == 0) {
            holder.tipView.setVisibility(View.GONE);
        }
        else {
            holder.tipView.setVisibility(View.VISIBLE);
            holder.tipView.setText(cartItem.tipText);
        }
        if (cartItem.discountFlag == 0) {
            holder.discountView.setVisibility(View.GONE);
            return inflate;
        }
        holder.discountView.setVisibility(View.VISIBLE);
        holder.discountView.setText(cartItem.discountText);
        return inflate;
    }
}
