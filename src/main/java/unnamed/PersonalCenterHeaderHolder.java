/*
 * Holds the personal center header's views: three images, four texts and two layouts. The
 * constructor ignores the view it is given and sets no field, so every view stays null until
 * assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

public final class PersonalCenterHeaderHolder
{
    public ImageView avatarImage;
    ImageView badgeImage;
    LinearLayout bottomLayout;
    public TextView nameText;
    public TextView tagText;
    TextView phoneText;
    TextView addressText;
    public LinearLayout topLayout;

    public PersonalCenterHeaderHolder(WeShopPersonalCenterView view)
    {
    }
}
