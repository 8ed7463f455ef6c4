package unnamed;

import android.widget.AbsListView;

/**
 * A list's scroll listener: it keeps the scroll state and hands each scroll on to the callback.
 */
public final class ListAdapterConfig implements AbsListView.OnScrollListener {
    private ScrollCallback callback;
    /**
     * The last state passed to onScrollStateChanged; it stays 0 until the first change.
     */
    private int scrollState;

    public ListAdapterConfig(ScrollCallback callback) {
        this.callback = callback;
    }

    /** For a list that no scroll callback follows. */
    public ListAdapterConfig() {
    }

    public int getScrollState() {
        return scrollState;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        scrollState = state;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Without a callback, scrolls are dropped, but the scroll state is still kept.
        if (callback != null) {
            callback.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
