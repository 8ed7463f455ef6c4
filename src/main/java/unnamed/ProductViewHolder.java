package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a product row of the order detail.
 */
public final class ProductViewHolder {
    ImageView productImage;
    TextView badgeText;
    TextView title;
    TextView subtitle;
    TextView statusText;
    TextView quantityText;
    TextView action1Button;
    TextView action2Button;

    /**
     * Every view field starts null until it is set from outside this class.
     */
    ProductViewHolder(WeShopOrderDetailAdapter adapter) {
    }
}
