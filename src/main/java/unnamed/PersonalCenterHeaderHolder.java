package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

/**
 * Holds the header views of the personal center; the constructor argument is not kept.
 */
public final class PersonalCenterHeaderHolder
{
    ImageView avatarImage;
    ImageView badgeImage;
    LinearLayout bottomLayout;
    TextView nameText;
    TextView tagText;
    TextView phoneText;
    TextView addressText;
    LinearLayout topLayout;

    PersonalCenterHeaderHolder(WeShopPersonalCenterView view)
    {
    }
}
