/*
 * Caches the child views of a friend-dynamic row that has an image grid, so a recycled row need
 * not look them up again; the constructor argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.component.LayoutImageView;
import cn.sxypay.client3007275.component.RoundImageView;
import cn.sxypay.client3007275.view.WeShopFriendDynamicView;

public final class FriendDynamicImageHolder {
    RoundImageView avatar;
    TextView nameText;
    TextView timeText;
    TextView contentText;
    LayoutImageView imageGrid;
    TextView likeText;
    ImageView icon;
    LinearLayout likeLayout;
    LinearLayout commentLayout;

    FriendDynamicImageHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}
