/*
 * Keeps the name view of one category row so it is looked up once per inflated row.
 */
package unnamed;

import android.widget.TextView;

import cn.sxypay.client3007275.view.WeShopAroundView;

public final class AroundCategoryViewHolder
{
  TextView nameText;
  
  public AroundCategoryViewHolder(WeShopAroundView aroundView)
  {
  }
}
