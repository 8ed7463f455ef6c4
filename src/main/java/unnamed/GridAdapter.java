/*
 * Grid adapter that builds a new cell for each position: a 95 dp square image above the item's
 * title, and a tap dispatches the item's action. Items must be ProductInfo, and setItems swaps in
 * the list and redraws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;

/**
 * Draws goods items as grid cells: the first image over the title; a tap runs the item's action.
 */
public final class GridAdapter extends BaseAdapter {
    private BaseActivity activity;
    private List items = new ArrayList();

    public GridAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show only after another
     * notify.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * convertView is ignored, so every call builds new views.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        final ProductInfo info = (ProductInfo) items.get(position);
        // One pixel size serves both the layout and the server image request, for example 190 px
        // at a density of 2.
        int size = DisplayUtil.dipToPx(activity, 95);
        LinearLayout cell = new LinearLayout(activity);
        cell.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(activity);
        cell.addView(image, new LinearLayout.LayoutParams(size, size));
        // When the first url is missing or empty, the loader is never called and the image stays
        // blank.
        if (info.imageUrls.size() > 0 && !info.imageUrls.get(0).equals("")) {
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, (String) info.imageUrls.get(0), size, size), image, activity.defaultImage, size, size, null, 0);
        }
        TextView title = new TextView(activity);
        title.setText(info.title);
        cell.addView(title);
        cell.setOnClickListener(v -> ActionDispatcher.dispatch(activity, info.action, null));
        return cell;
    }
}
