/*
 * Keeps the photo and text views of one shop row so each inflated row looks them up only once.
 */
package unnamed;

import android.widget.TextView;

import cn.sxypay.client3007275.component.RoundImageView;
import cn.sxypay.client3007275.view.WeShopAroundView;

public final class AroundShopViewHolder
{
  RoundImageView photo;
  TextView discountText;
  TextView nameText;
  TextView hoursText;
  TextView tagText;
  
  public AroundShopViewHolder(WeShopAroundView aroundView)
  {
  }
}
