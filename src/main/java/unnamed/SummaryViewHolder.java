package unnamed;

import android.widget.TextView;

/**
 * The views of the summary row of the order detail.
 */
public final class SummaryViewHolder {
    TextView totalPriceText;
    TextView discountText;
    TextView freightText;
    TextView orderNoText;
    TextView orderTimeText;

    /**
     * The adapter argument is not stored; every field starts null.
     */
    SummaryViewHolder(WeShopOrderDetailAdapter adapter) {
    }
}
