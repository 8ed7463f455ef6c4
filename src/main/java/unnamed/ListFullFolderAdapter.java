/*
 * List adapter for folder and file rows built on the platform's two-line layout. The title goes on
 * top, and below it the summary for file rows or a blank line for other folders. Rows are reused,
 * and a tap dispatches the item's action.
 */
package unnamed;

import java.util.List;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.CListFullView;

/**
 * Draws folder rows by title; a tap runs the folder's action.
 */
public class ListFullFolderAdapter extends BaseListAdapter {
    public List items;

    public ListFullFolderAdapter(CListFullView view, BaseActivity activity, ListAdapterConfig config, List items) {
        super(activity, config, items);
        this.items = items;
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
        return position;
    }

    @Override
    protected final View getItemView(int position, View convertView, ViewGroup parent) {
        // Every item must be a FolderItem, or this cast throws.
        final FolderItem item = (FolderItem) items.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.title);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item instanceof FileItem ? ((FileItem) item).summary : "");
        // The listener is set on every bind, so a reused row dispatches its new item rather than
        // the one it showed before.
        convertView.setOnClickListener(v -> ActionDispatcher.dispatch(activity, item.action, null));
        return convertView;
    }
}
