/*
 * Holds the views of one cart row so that a recycled row can be refilled without searching its
 * layout again. The adapter fills only the fields for the row kind it inflated, so the fields for
 * the other kind stay null.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.view.WeShopOrderCartView;

public final class CartItemViewHolder
{
    LinearLayout actionLayout;
    TextView statusView;
    TextView originalPriceView;
    EditText quantityEdit;
    /**
     * Kept so that the adapter can detach this row's previous watcher before it attaches a new
     * one.
     */
    QuantityTextWatcher quantityWatcher;
    TextView discountView;
    RelativeLayout giftLayout;
    TextView giftView;
    TextView priceView;
    RelativeLayout couponLayout;
    TextView tipView;
    TextView nameView;
    TextView couponView;
    TextView titleView;
    TextView amountView;
    
    CartItemViewHolder(final WeShopOrderCartView weShopOrderCartView) {
    }
}
