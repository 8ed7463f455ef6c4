/*
 * Holder for the views of one comment row. The fields are package-private and start null, and the
 * constructor ignores the list view it is given.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.component.LayoutImageView;
import cn.sxypay.client3007275.view.WeShopCommentListView;

public final class WeShopCommentViewHolder {
    ImageView avatarView, levelIconView, picIconView;
    TextView nickNameView,  contentView,
             timeView, dateView, replyCountView;
    LinearLayout picLayout;
    LayoutImageView picsView;

    WeShopCommentViewHolder(WeShopCommentListView view) {}
}
