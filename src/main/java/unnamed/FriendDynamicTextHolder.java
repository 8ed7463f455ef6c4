/*
 * Caches the child views of a friend-dynamic row that has a count text and no image grid, for
 * reuse across recycled rows; the constructor argument is unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.component.RoundImageView;
import cn.sxypay.client3007275.view.WeShopFriendDynamicView;

public final class FriendDynamicTextHolder {
    RoundImageView avatar;
    TextView nameText;
    TextView timeText;
    TextView contentText;
    TextView likeText;
    ImageView icon;
    TextView countText;
    LinearLayout likeLayout;
    LinearLayout commentLayout;

    FriendDynamicTextHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}
