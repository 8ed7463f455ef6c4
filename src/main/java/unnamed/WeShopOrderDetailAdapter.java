/*
 * List adapter for the order detail page, backed by the items list of one OrderDetailResult.
 * getView picks a layout per item. An item with a product gets a product cell with image, badge,
 * texts and up to two action buttons. An item without one gets a summary cell filled from the
 * order's amount and order info. Click listeners are created anew on each bind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.view.WeShopOrderDetailPage;

public final class WeShopOrderDetailAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    BaseActivity activity;
    WeShopOrderDetailPage page;
    private OrderDetailResult orderDetail;

    public WeShopOrderDetailAdapter(WeShopOrderDetailPage orderDetailPage, BaseActivity activity,
        OrderDetailResult orderDetail)
    {
        this.page = orderDetailPage;
        this.activity = activity;
        // The inflater comes from the activity's LAYOUT_INFLATER_SERVICE, so the activity must be
        // non-null when the adapter is built.
        this.inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.orderDetail = orderDetail;
    }

    /**
     * Every entry in items is one row, whether it shows a product or the summary.
     */
    public final int getCount() {
        return this.orderDetail.items.size();
    }

    public final Object getItem(int position)
    {
        return this.orderDetail.items.get(position);
    }

   /**
    * The row id is just the position, so ids don't follow an item when the list changes.
    */
   public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
         // Each item decides its row type. A non-null product gives a product cell and a null
         // product gives the summary cell. A null item returns convertView unchanged, which can be
         // null.
         OrderItem item = (OrderItem)orderDetail.items.get(position);
        ProductViewHolder holder;

        if (null != item) {
            if (null != item.product) {
                // A recycled view is reused only when it has a tag, and that tag is taken as the
                // holder. Otherwise a fresh cell is inflated with no parent and its views are
                // looked up into a new holder.
                if ((null != convertView) && (null != convertView.getTag())) {
                    holder = (ProductViewHolder)convertView.getTag();
                }
                else {
                    holder = new ProductViewHolder(this);
                    convertView = this.inflater.inflate(R.layout.weshop_order_detail_product_cell, null);
                    holder.productImage = ((ImageView)convertView.findViewById(R.id.order_item_product_image));
                    holder.badgeText = ((TextView)convertView.findViewById(R.id.order_detail_badge));
                    holder.title = ((TextView)convertView.findViewById(R.id.order_detail_product_title));
                    holder.subtitle = ((TextView)convertView.findViewById(R.id.order_detail_product_subtitle));
                    holder.statusText = ((TextView)convertView.findViewById(R.id.order_detail_product_status));
                    holder.quantityText = ((TextView)convertView.findViewById(R.id.order_detail_product_quantity));
                    holder.action1Button = ((TextView)convertView.findViewById(R.id.order_detail_product_action1));
                    holder.action2Button = ((TextView)convertView.findViewById(R.id.order_detail_product_action2));
                }

                this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.imagePath, 0), holder.productImage,0,0,null,0);

                // The badge is shown only for non-null, non-empty text and set to GONE otherwise,
                // so a reused cell doesn't keep an old badge.
                if ((null != item.badgeText) && (!item.badgeText.equals(""))) {
                    holder.badgeText.setVisibility(View.VISIBLE);
                    holder.badgeText.setText(item.badgeText);
                }
                else {
                    holder.badgeText.setVisibility(View.GONE);
                }

                holder.title.setText(item.title);
                holder.subtitle.setText(item.subtitle);
                holder.statusText.setText(item.statusInfo.getText());
                // The quantity line is the order_detail_product_quantity_text string followed
                // directly by the number, with nothing added between them.
                holder.quantityText.setText(this.activity.getString(R.string.order_detail_product_quantity_text) + item.quantity);

                // At most two actions are shown: entry 0 drives the first button and entry 1 the
                // second. A missing or null entry hides its button, a null actions list hides
                // both, and later entries are not shown.
                if (null != item.actions) {
                    if ((item.actions.size() > 0) && (null != item.actions.get(0))) {
                        holder.action1Button.setVisibility(View.VISIBLE);
                        holder.action1Button.setText(((ActionItem)item.actions.get(0)).label);
                        // Action types 244 and 245 get the hollow background with dark text, and
                        // any other type gets the normal background with white text. Both are set
                        // on each bind, so a reused button doesn't keep the previous style.
                        if ((((ActionItem)item.actions.get(0)).actionType == 244) || (((ActionItem)item.actions.get(0)).actionType == 245)){
                            holder.action1Button.setBackgroundResource(R.drawable.hollow_btn_background);
                            holder.action1Button.setTextColor(this.activity.getResources().getColor(R.color.default_text_dark));
                        } else {
                            holder.action1Button.setBackgroundResource(R.drawable.normal_btn_background);
                            holder.action1Button.setTextColor(Color.WHITE);
                        }
                        // A new listener bound to this adapter and item replaces any listener left
                        // from the row's previous item.
                        holder.action1Button.setOnClickListener(new FirstActionClickListener(this, item));
                    }
                    else {
                        holder.action1Button.setVisibility(View.GONE);
                    }

                    if ((item.actions.size() > 1) && (null != item.actions.get(1))) {
                        holder.action2Button.setVisibility(View.VISIBLE);
                        holder.action2Button.setText(((ActionItem)item.actions.get(1)).label);
                        // Same style rule as the first button.
                        if ((((ActionItem)item.actions.get(1)).actionType == 244) || (((ActionItem)item.actions.get(1)).actionType == 245)) {
                            holder.action2Button.setBackgroundResource(R.drawable.hollow_btn_background);
                            holder.action2Button.setTextColor(this.activity.getResources().getColor(R.color.default_text_dark));
                        }
                        else {
                            holder.action2Button.setBackgroundResource(R.drawable.normal_btn_background);
                            // Opaque white, the same Color.WHITE as above.
                            holder.action2Button.setTextColor(Color.WHITE);
                        }
                        holder.action2Button.setOnClickListener(new SecondActionClickListener(this, item));
                    }
                    else {
                        holder.action2Button.setVisibility(View.GONE);
                    }
                }
                else {
                    holder.action1Button.setVisibility(View.GONE);
                    holder.action2Button.setVisibility(View.GONE);
                }
                
                convertView.setOnClickListener(new OrderItemClickListener(this, item)); 
            } else {  
                SummaryViewHolder summaryHolder;  
                // Same tag-based reuse as the product cell, with the tag taken as a
                // SummaryViewHolder.
                if ((null != convertView) && (null != convertView.getTag())) { 
                    summaryHolder = (SummaryViewHolder)convertView.getTag(); 

                } else {
                	
                    summaryHolder = new SummaryViewHolder(this); 
                    convertView = this.inflater.inflate(R.layout.weshop_order_detail_summary_cell, null); 
                    summaryHolder.totalPriceText = ((TextView)convertView.findViewById(R.id.order_detail_summary_total_price)); 
                    summaryHolder.discountText = ((TextView)convertView.findViewById(R.id.order_detail_summary_discount)); 
                    summaryHolder.freightText = ((TextView)convertView.findViewById(R.id.order_detail_summary_freight)); 
                    summaryHolder.orderNoText = ((TextView)convertView.findViewById(R.id.order_detail_summary_order_no)); 
                    summaryHolder.orderTimeText = ((TextView)convertView.findViewById(R.id.order_detail_summary_order_time)); 
                } 
                // The summary cell shows order-level data from orderDetail, not from the item at
                // this position. So every item without a product shows the same totals, order
                // number and time.
                summaryHolder.totalPriceText.setText(this.orderDetail.amountInfo.totalPrice); 
                summaryHolder.discountText.setText(this.orderDetail.amountInfo.discount); 
                summaryHolder.freightText.setText(this.orderDetail.amountInfo.freight); 
                summaryHolder.orderNoText.setText(this.orderDetail.orderInfo.orderNo);
                summaryHolder.orderTimeText.setText(this.orderDetail.orderInfo.orderTime); 
            } 
        } 
        return convertView;
		
    }
}
