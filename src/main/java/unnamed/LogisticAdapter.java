/*
 * List adapter for logistics tracking entries. It inflates one row layout per entry, caches the
 * row's child views in a LogisticViewHolder stored as the row's tag, and fills in the date, the
 * detail and an optional day label. The first row gets its own background and white text. setItems
 * only swaps the list, so callers must notify afterwards, as LogisticResultTask does.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {

    private WeShopLogisticView view;
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Raw list whose elements getView casts to LogisticItem.
     */
    private List items;

    public LogisticAdapter(WeShopLogisticView view, BaseActivity activity, List items) {
        super();
        this.view = view;
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.items = items;
    }

    public final void setItems(List items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LogisticViewHolder holder = null;
        // A recycled row without a holder tag is inflated afresh rather than reused.
        if ((convertView==null) || (convertView.getTag()==null)) {
            // 新创建一个对象
            holder = new LogisticViewHolder(this.view);
            // 填充视图
            convertView = this.inflater.inflate(2130903194, null);
            holder.labelView = (TextView) convertView.findViewById(R.id.labelView);
            holder.dateView = (TextView) convertView.findViewById(R.id.dateView);
            holder.detailView = (TextView) convertView.findViewById(R.id.detailView);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.rowLayout);
            // 将创建的对象放入视图中
            convertView.setTag(holder);
        } else {
            holder = (LogisticViewHolder) convertView.getTag();
        }

        // Both branches set the background and colors because recycled rows keep what their last
        // position set. A row first drawn at position 0 would otherwise stay white when reused at
        // position 5.
        if (position == 0) {
            holder.rowLayout.setBackgroundResource(2130837596);
            holder.dateView.setTextColor(this.view.getResources().getColor(android.R.color.white));
            holder.detailView.setTextColor(this.view.getResources().getColor(android.R.color.white));
        } else {
            holder.rowLayout.setBackgroundResource(2130837595);
            holder.dateView.setTextColor(Color.parseColor("#444649"));
            holder.detailView.setTextColor(Color.parseColor("#444649"));
        }

        LogisticItem item = (LogisticItem) items.get(position);

        // An empty label hides the label view. LogisticResultTask gives an empty label to every
        // later entry of a day that already has one.
        if (item.label.equals("")) {
            holder.labelView.setVisibility(View.GONE);
        } else {
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setText(item.label);
        }

        // Shows the text between the first space and the last colon, so a time ending in "
        // 14:25:30" shows "14:25". A time with no colon makes substring throw.
        holder.dateView.setText(item.time.substring(item.time.indexOf(" ") + 1, item.time.lastIndexOf(":")));
        holder.detailView.setText(item.content);

        return convertView;
    }
}
