/*
 * Holds the image, text and layout views of one shopping cart row so an adapter can look them up
 * once per inflated row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.view.WeShopCartView;

public final class ShopCartViewHolder
{
  ImageView photo;
  TextView nameText;
  TextView tipText;
  TextView countText;
  TextView badgeText;
  TextView unitText;
  TextView priceText;
  TextView stockText;
  ImageView arrowImage;
  LinearLayout leftLayout;
  LinearLayout rightLayout;
  
  ShopCartViewHolder(WeShopCartView cartView)
  {
  }
}
