/*
 * Holds the single title view of a cart coupon row, so that a recycled row skips the lookup.
 */
package unnamed;

import android.widget.TextView;

import cn.sxypay.client3007275.view.WeShopOrderCartView;

public final class PromotionViewHolderSimple
{
    PromotionViewHolderSimple(final WeShopOrderCartView weShopOrderCartView) {
    }
    
    TextView titleView;
}
