/*
 * Holds the views of one personal center row: avatar, divider, several texts, an arrow image, an
 * icon and the row layout. The constructor ignores its argument and sets nothing, so the fields
 * stay null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.component.LayoutImageView;
import cn.sxypay.client3007275.component.RoundImageView;
import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

public final class PersonalCenterItemHolder
{
  RoundImageView avatar;
  View divider;
  TextView nameText;
  TextView tagText;
  ImageView arrowImage;
  TextView detailText;
  LayoutImageView icon;
  LinearLayout row;
  TextView mobileText;

  PersonalCenterItemHolder(WeShopPersonalCenterView view)
  {
  }
}
