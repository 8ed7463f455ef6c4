package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the viewer's action list.
 */
final class ViewHolder {
    private ImageListAdapter adapter;
    ImageView icon;
    TextView label;

    /**
     * Only the adapter is set here; icon and label start null.
     */
    ViewHolder(ImageListAdapter adapter) {
        this.adapter = adapter;
    }
}
