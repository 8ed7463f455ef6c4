/*
 * Binds friend-feed entries to list rows of two kinds. Type 1 is an entry with pictures, which
 * shows them in a LayoutImageView; type 0 is any other entry, which shows its comment count.
 * getView inflates a row only once, builds the holder for its kind with holder(), and keeps that
 * holder in the row's tag. Later binds read the tag to choose the branch, and bind() fills the
 * views that both kinds share.
 */
package unnamed;

import java.util.ArrayList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.component.LayoutImageView;
import cn.sxypay.client3007275.component.RoundImageView;
import cn.sxypay.client3007275.view.WeShopFriendDynamicView;

/**
 * Rows of the friend feed: entries with pictures show them in a row, the others their counts.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
    public ArrayList items;
    private WeShopFriendDynamicView view;
    private BaseActivity activity;

    public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList items) {
        this.view = view;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // There are two row types, matching the 0 and 1 from getItemViewType, so the ListView only
        // hands back a recycled row for an entry of the same kind.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an entry with two image URLs gives 1, and an entry with none gives 0.
        return ((FriendDynamic) items.get(position)).detail.images.isEmpty() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendDynamic item = (FriendDynamic) items.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_item, null);
            // The holder's kind is fixed when the row is inflated. Recycled rows keep that holder,
            // which relies on the view types keeping the two pools apart.
            convertView.setTag(holder(convertView, getItemViewType(position) == 1));
        }
        String content = item.detail.content == null ? "" : item.detail.content;
        // The class of the tag, not the entry itself, decides which branch runs.
        if (convertView.getTag() instanceof FriendDynamicImageHolder) {
            FriendDynamicImageHolder holder = (FriendDynamicImageHolder) convertView.getTag();
            bind(holder.avatar, holder.nameText, holder.timeText, holder.contentText, holder.likeText, item, content);
            holder.imageGrid.setImageResource(activity, item.detail.images);
        } else {
            FriendDynamicTextHolder holder = (FriendDynamicTextHolder) convertView.getTag();
            bind(holder.avatar, holder.nameText, holder.timeText, holder.contentText, holder.likeText, item, content);
            // Only text rows show the comment count; picture rows do not set it.
            holder.countText.setText(String.valueOf(item.commentCount));
        }
        return convertView;
    }

    private void bind(ImageView avatar, TextView name, TextView time, TextView text, TextView likes, FriendDynamic item, String content) {
        // An avatar is loaded only for a non-empty URL, at 40 by 40, with the activity's default
        // image.
        if (!item.avatarUrl.equals("")) {
            activity.imageLoader.loadImage(activity, item.avatarUrl, avatar, activity.defaultImage, 40, 40, null, 0);
        }
        name.setText(item.nickname);
        time.setText(item.time);
        text.setText(content);
        likes.setText(String.valueOf(item.likeCount));
    }

    /** The holder of a new row: with the picture row, or with the comment count. */
    private Object holder(View row, boolean images) {
        // Builds both holders so they share the same common views, then returns only the one for
        // this row's kind.
        FriendDynamicTextHolder text = new FriendDynamicTextHolder(view);
        FriendDynamicImageHolder image = new FriendDynamicImageHolder(view);
        text.avatar = image.avatar = (RoundImageView) row.findViewById(R.id.fd_avatar);
        text.nameText = image.nameText = (TextView) row.findViewById(R.id.fd_name);
        text.timeText = image.timeText = (TextView) row.findViewById(R.id.fd_time);
        text.contentText = image.contentText = (TextView) row.findViewById(R.id.fd_content);
        text.likeText = image.likeText = (TextView) row.findViewById(R.id.fd_likes);
        text.countText = (TextView) row.findViewById(R.id.fd_comments);
        image.imageGrid = (LayoutImageView) row.findViewById(R.id.fd_images);
        (images ? text.countText : image.imageGrid).setVisibility(View.GONE);
        return images ? image : text;
    }
}
