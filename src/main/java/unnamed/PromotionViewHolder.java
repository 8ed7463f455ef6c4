/*
 * Holds the single title view of a submit-screen coupon row, so that a recycled row needs no
 * further lookup.
 */
package unnamed;

import android.widget.TextView;

import cn.sxypay.client3007275.view.WeShopOrderSubmitView;

public final class PromotionViewHolder
{
    TextView titleView;
    
    PromotionViewHolder(final WeShopOrderSubmitView weShopOrderSubmitView) {
    }
}
