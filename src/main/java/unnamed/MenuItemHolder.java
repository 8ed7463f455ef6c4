package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one slide-out menu row.
 */
final class MenuItemHolder {
    final MenuItemAdapter adapter;
    /**
     * icon and label start null and are assigned after construction.
     */
    ImageView icon;
    TextView label;

    MenuItemHolder(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }
}
