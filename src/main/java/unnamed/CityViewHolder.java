package unnamed;

import android.widget.TextView;

/**
 * Holds the name view of one region row.
 */
final class CityViewHolder {
    TextView nameView;

    /**
     * Neither argument is kept, and nameView starts null.
     */
    CityViewHolder(CityListAdapter adapter, byte unused) {
    }
}
