/*
 * Feeds a list view the messages of a conversation, one row per MessageItem, and refills a
 * recycled row when the list offers one. Each row shows the item's time, hidden when empty, and
 * its text.
 */
package unnamed;

import java.util.ArrayList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopMessageHistroyListView;

/**
 * Rows of a conversation: the time above the text, left out when blank.
 */
public final class MessageAdapter extends BaseAdapter {
    private ArrayList messages;
    private BaseActivity activity;

    public MessageAdapter(WeShopMessageHistroyListView view, BaseActivity activity, ArrayList messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated. A recycled row is refilled below, so every field must be
        // set on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.message_item, null);
        }
        MessageItem item = (MessageItem) messages.get(position);
        TextView time = (TextView) convertView.findViewById(R.id.msg_time);
        time.setText(item.time);
        // Visibility is set both ways because a recycled row may still be GONE from an earlier
        // message with a blank time.
        time.setVisibility(item.time.equals("") ? View.GONE : View.VISIBLE);
        ((TextView) convertView.findViewById(R.id.msg_text)).setText(item.text);
        return convertView;
    }
}
