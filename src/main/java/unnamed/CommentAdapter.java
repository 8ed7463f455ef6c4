/*
 * Binds a list of Comment objects to recycled rows, one row per entry in items, and caches each
 * row's widgets in a WeShopCommentViewHolder stored as the row's tag. Each bind sets the
 * visibility of every optional widget from the comment's fields. When the view's mode is 222, the
 * bind also shows the approval area and its running total. Handlers created on each bind send
 * replies, approvals, deletions and profile opens to the listener classes, which reach back
 * through the view, activity and items fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.component.LayoutImageView;
import cn.sxypay.client3007275.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseListAdapter {
    /**
     * The owning list view. Listeners use it to reach its handler, progress dialog, comment input
     * and params.
     */
    final WeShopCommentListView view;
    BaseActivity activity;
    /**
     * This is the same list object passed to the base class. When built by
     * CommentListAppendRunnable it is also the view's own comment list, so comments added to or
     * removed from that list show up here after notifyDataSetChanged.
     */
    ArrayList items;
    /**
     * Avatar edge length in pixels, computed once from 40 dp. It is passed as both width and
     * height to the image URL and to the loader.
     */
    private int avatarSize;
    private LayoutInflater inflater;

    public CommentAdapter(WeShopCommentListView listView,
                          BaseActivity activity,
                          ListAdapterConfig listAdapterConfig,
                          ArrayList comments) {
        super(activity, listAdapterConfig, comments);
        this.view = listView;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        items = comments;
        avatarSize = DisplayUtil.dipToPx(activity, 40.0F);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift when an earlier comment is removed.
        return position;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        WeShopCommentViewHolder holder = null;
        Comment comments = (Comment) items.get(position);
        // A null entry, or one whose avatarUrl is null, is not bound, and convertView is returned
        // as received.
        if ((comments != null) && (comments.avatarUrl != null)) {
            // A recycled row carries its holder as a tag. Only rows without one are inflated
            // fresh, so findViewById runs once per row.
            if ((convertView != null) && (convertView.getTag() != null)) {
                holder = (WeShopCommentViewHolder) convertView.getTag();
            } else {
                // Inflated without a parent, so the layout's root params are not resolved against
                // the list.
                convertView = inflater.inflate(R.layout.weshop_comment_item, null);
                holder = new WeShopCommentViewHolder(this.view);
                holder.avatarView = ((ImageView) convertView.findViewById(R.id.wscomment_avatar));
                holder.nickNameView = ((TextView) convertView.findViewById(R.id.wscomment_nick_name));
                holder.levelIconView = ((ImageView) convertView.findViewById(R.id.wscomment_level_icon));
                holder.timeView = ((TextView) convertView.findViewById(R.id.wscomment_time));
                holder.contentView = ((TextView) convertView.findViewById(R.id.wscommnet_content));
                holder.picIconView = ((ImageView) convertView.findViewById(R.id.wscomment_pic_icon));
                holder.replyCountView = ((TextView) convertView.findViewById(R.id.wscomment_reply_count));
                holder.picsView = ((LayoutImageView) convertView.findViewById(R.id.wscommnet_pics));
                holder.dateView = ((TextView) convertView.findViewById(R.id.wscomment_date));
                holder.picLayout = ((LinearLayout) convertView.findViewById(R.id.wscomment_e_pic));
                convertView.setTag(holder);
            }
            // Every widget's visibility is set in both branches because a recycled row keeps
            // whatever the previous comment left. In mode 222 the approval area replaces the reply
            // icon, and dateView shows the total label, a space and replyCount; a count of 3 gives
            // the label followed by " 3".
            if (WeShopCommentListView.getParams(this.view).mode == 222) {
                holder.picLayout.setVisibility(View.VISIBLE);
                holder.picIconView.setVisibility(View.GONE);
                holder.dateView.setText(activity.getResources().getString(R.string.shop_detail_item_total) + " " + comments.replyCount);
            } else {
                holder.picIconView.setVisibility(View.VISIBLE);
                holder.picLayout.setVisibility(View.GONE);
            }
            if ((comments.images != null) && (comments.images.size() > 0)) {
                holder.picsView.setVisibility(View.VISIBLE);
                holder.picsView.setImageResource(activity, comments.images);
            } else {
                holder.picsView.setVisibility(View.GONE);
            }
            // An empty avatar URL hides the avatar. Otherwise the image is requested at avatarSize
            // by avatarSize, passing the activity's defaultImage.
            if (!comments.avatarUrl.equals("")) {
                holder.avatarView.setVisibility(View.VISIBLE);
                activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, comments.avatarUrl, avatarSize, avatarSize), holder.avatarView, activity.defaultImage, avatarSize, avatarSize, null, 0);
            } else {
                holder.avatarView.setVisibility(View.GONE);
            }
            // nickname, time and content must be non-null here because equals is called on them.
            // An empty string hides the matching view.
            if (!comments.nickname.equals("")) {
                holder.nickNameView.setVisibility(View.VISIBLE);
                holder.nickNameView.setText(comments.nickname);
            } else {
                holder.nickNameView.setVisibility(View.GONE);
            }
            // Level 0 hides the icon, 1 shows the crown, and every other value shows the medal.
            if (comments.level != 0) {
                holder.levelIconView.setVisibility(View.VISIBLE);
                if (comments.level == 1) {
                    holder.levelIconView.setImageResource(R.drawable.level_crown);
                } else {
                    holder.levelIconView.setImageResource(R.drawable.level_medal);
                }
            } else {
                holder.levelIconView.setVisibility(View.GONE);
            }
            if (!comments.time.equals("")) {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(comments.time);
            } else {
                holder.timeView.setVisibility(View.GONE);
            }
            if (!comments.content.equals("")) {
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(comments.content);
            } else {
                holder.contentView.setVisibility(View.GONE);
            }
            // Only deletable comments get the delete handler, which is attached to replyCountView.
            if (comments.deletable) {
                holder.replyCountView.setVisibility(View.VISIBLE);
                holder.replyCountView.setOnClickListener(new CommentDeleteListener(this, comments, position));
            } else {
                holder.replyCountView.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind, so a recycled row acts on the comment and
            // position it now shows, not on the ones it held before.
            holder.picIconView.setOnClickListener(new CommentReplyClickListener(this, comments, position));
            holder.picLayout.setOnClickListener(new CommentApprovalClickListener(this, comments, holder));
            holder.avatarView.setOnClickListener(new CommentUserClickListener(this, comments));
        }
        return convertView;
    }
}
