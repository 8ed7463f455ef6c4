package unnamed;

import android.widget.AbsListView;

/**
 * A list's scroll listener: keeps the scroll state and hands each scroll to the callback.
 */
public final class ListAdapterConfig implements AbsListView.OnScrollListener {
    private ScrollCallback callback;
    private int scrollState;

    public ListAdapterConfig(ScrollCallback callback) {
        this.callback = callback;
    }

    public int getScrollState() {
        return scrollState;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        callback.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
