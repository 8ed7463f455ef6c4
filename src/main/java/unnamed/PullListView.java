package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * A list that pages on: it knows whether its last page is loaded.
 */
public final class PullListView extends ListView {
    /**
     * This starts false, so a new list allows loading further pages.
     */
    public boolean isLastPage;

    public PullListView(Context context) {
        super(context);
    }
}
