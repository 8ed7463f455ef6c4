/*
 * Binds the comment list of a WeShopDetailPageView to list rows, each showing a comment's images,
 * avatar, nickname, level icon, time and text, with any empty part hidden. getView inflates a row
 * once and caches its child views in a CommentViewHolder stored as the row's tag. On every bind it
 * attaches fresh click listeners for delete, reply and the author's profile. The comments list is
 * shared: ReplyClickListener reads it by position, and FadeOutAnimationListener removes entries
 * from it after a delete.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sxypay.client3007275.component.LayoutImageView;
import cn.sxypay.client3007275.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentAdapter2 extends BaseAdapter {
    private LayoutInflater inflater;
    private int iconSize;
    final WeShopDetailPageView owner;
    /**
     * Package-visible so the listeners can read and remove entries; getView casts every element to
     * Comment, so only Comment objects or null may be stored here.
     */
    ArrayList comments;

    public CommentAdapter2(WeShopDetailPageView weShopDetailPageView, ArrayList commentList) {
        this.owner = weShopDetailPageView;
        this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(weShopDetailPageView));
        this.comments = commentList;
        // Avatar size in pixels, the value DisplayUtil.dipToPx returns for 40.0f on this activity;
        // it is used both to request a sized image URL and as the loader's target size.
        this.iconSize = DisplayUtil.dipToPx(WeShopDetailPageView.getActivity(weShopDetailPageView), 40.0f);
    }

    @Override
    public final int getCount() {
        return this.comments.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.comments.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are plain positions, so they shift when a comment is removed.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        Comment comment = (Comment) this.comments.get(position);
        if (comment != null) {
            CommentViewHolder holder;
            // Only a freshly inflated row builds a holder; a recycled row reuses the one set as
            // its tag, so findViewById runs once per row view.
            if (view == null) {
                view = this.inflater.inflate(2130903183, null);
                holder = new CommentViewHolder(this);
                holder.avatar = (ImageView) view.findViewById(2131361890);
                holder.nickname = (TextView) view.findViewById(2131361826);
                holder.levelIcon = (ImageView) view.findViewById(2131361976);
                holder.timeText = (TextView) view.findViewById(2131361891);
                holder.contentText = (TextView) view.findViewById(2131361825);
                holder.moreIcon = (ImageView) view.findViewById(2131361999);
                holder.replyText = (TextView) view.findViewById(2131362394);
                holder.imageGrid = (LayoutImageView) view.findViewById(2131361830);
                view.setTag(holder);
            } else {
                holder = (CommentViewHolder) view.getTag();
            }
            // Rows are recycled, so each branch below sets visibility both ways; otherwise a row
            // would keep views shown for an earlier comment.
            if (comment.images != null && comment.images.size() > 0) {
                holder.imageGrid.setVisibility(View.VISIBLE);
                holder.imageGrid.setImageResource(WeShopDetailPageView.getActivity(this.owner), comment.images);
            } else {
                holder.imageGrid.setVisibility(View.GONE);
            }
            // avatarUrl, nickname, time and content are compared with equals, so they must be
            // non-null; an empty value hides the matching view.
            if (!comment.avatarUrl.equals("")) {
                holder.avatar.setVisibility(View.VISIBLE);
                WeShopDetailPageView.getActivity(this.owner).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.owner), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.owner), comment.avatarUrl, this.iconSize, this.iconSize), holder.avatar, WeShopDetailPageView.getActivity(this.owner).defaultImage, this.iconSize, this.iconSize, null, 0);
            } else {
                holder.avatar.setVisibility(View.GONE);
            }
            if (comment.nickname.equals("")) {
                holder.nickname.setVisibility(View.GONE);
            } else {
                holder.nickname.setVisibility(View.VISIBLE);
                holder.nickname.setText(comment.nickname);
            }
            // Level 0 hides the icon, level 1 gets one drawable, and any other value, negatives
            // included, gets the other.
            if (comment.level != 0) {
                holder.levelIcon.setVisibility(View.VISIBLE);
                if (comment.level == 1) {
                    holder.levelIcon.setImageResource(2130837738);
                } else {
                    holder.levelIcon.setImageResource(2130837680);
                }
            } else {
                holder.levelIcon.setVisibility(View.GONE);
            }
            if (comment.time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(comment.time);
            }
            if (comment.content.equals("")) {
                holder.contentText.setVisibility(View.GONE);
            } else {
                holder.contentText.setVisibility(View.VISIBLE);
                holder.contentText.setText(comment.content);
            }
            if (comment.deletable) {
                holder.replyText.setVisibility(View.VISIBLE);
            } else {
                holder.replyText.setVisibility(View.GONE);
            }
            // Listeners are replaced on each bind so a recycled row acts on the comment it now
            // shows, with the position as of this bind. replyText is visible only for deletable
            // comments and carries the delete listener, while moreIcon carries the reply listener.
            holder.replyText.setOnClickListener(new DeleteCommentClickListener(this, comment, position));
            holder.moreIcon.setOnClickListener(new ReplyClickListener(this, comment, position));
            holder.avatar.setOnClickListener(new UserProfileClickListener(this, comment));
        }
        return view;
    }
}
