/*
 * Holds the child views of one comment row so CommentAdapter2 can reuse them on recycled rows; the
 * adapter passed to the constructor is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.sxypay.client3007275.component.LayoutImageView;

final class CommentViewHolder {
    ImageView avatar;
    TextView nickname;
    ImageView levelIcon;
    TextView timeText;
    TextView contentText;
    ImageView moreIcon;
    TextView replyText;
    LayoutImageView imageGrid;

    CommentViewHolder(CommentAdapter2 commentAdapter) {
    }
}
