/*
 * Feeds a list the PostItem rows of a follow or fans tab. Each row is a horizontal LinearLayout
 * built in code with a 40dp round avatar, the user's name and the post title. A
 * PersonalCenterItemHolder stored as the row's tag keeps those views, so recycled rows are
 * refilled without looking them up again.
 */
package unnamed;

import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.component.RoundImageView;
import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

/**
 * The rows of a follow or fans tab: each user's avatar, name and post title.
 */
public final class PersonalCenterAdapter extends BaseAdapter {
    private WeShopPersonalCenterView view;
    private Context context;
    public List items;

    public PersonalCenterAdapter(WeShopPersonalCenterView view, Context context, List items) {
        this.view = view;
        this.context = context;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonalCenterItemHolder holder;
        // Views are built only for a fresh row. The holder is then always read back from the tag,
        // so the tag must be set before the row is returned.
        if (convertView == null) {
            holder = new PersonalCenterItemHolder(view);
            LinearLayout row = new LinearLayout(context);
            holder.avatar = new RoundImageView(context, null);
            row.addView(holder.avatar, new LinearLayout.LayoutParams(DisplayUtil.dipToPx(context, 40), DisplayUtil.dipToPx(context, 40)));
            holder.nameText = new TextView(context);
            holder.tagText = new TextView(context);
            row.addView(holder.nameText);
            row.addView(holder.tagText);
            row.setTag(holder);
            convertView = row;
        }
        holder = (PersonalCenterItemHolder) convertView.getTag();
        PostItem item = (PostItem) items.get(position);
        // A post without a user shows an empty name.
        holder.nameText.setText(item.user == null ? "" : item.user.userName);
        // The leading space keeps the title apart from the name that sits beside it in the same
        // row.
        holder.tagText.setText(" " + item.title);
        // The avatar is loaded only when there is a user with an avatar URL. It is requested at
        // 40dp in pixels, the same size as the view, and the context must be a BaseActivity for
        // its imageLoader.
        if (item.user != null && item.user.avatarUrl != null) {
            int size = DisplayUtil.dipToPx(context, 40);
            ((BaseActivity) context).imageLoader.loadImage(context, ApiClient.getImageUrl(context, item.user.avatarUrl, size), holder.avatar, size, size, null, 0);
        }
        return convertView;
    }
}
