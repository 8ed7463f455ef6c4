/*
 * Caches the views of one two-product shop home row, one set for each half, so ShopHomeAdapter
 * looks them up once per inflated row and reuses them when the row is recycled. The constructor
 * argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.view.WeShopShopHomeView;

public final class ShopHomeViewHolder {
    LinearLayout leftLayout;
    ImageView leftImage;
    TextView leftTitle;
    TextView leftSubtitle;
    ImageView rightImage;
    TextView rightTitle;
    TextView rightSubtitle;
    LinearLayout rightLayout;
    RelativeLayout leftImageContainer;
    RelativeLayout rightImageContainer;

    ShopHomeViewHolder(WeShopShopHomeView paramWeShopShopHomeView) {
    }
}
