package cn.sxypay.client3007275.component;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.RefreshListener;
import unnamed.ScrollCallback;

/**
 * A list that pages: pulling down from its top refreshes it, and its scrolling goes to the page's
 * callback, which loads more until the last page.
 */
public class PullRefreshListView extends ListView implements AbsListView.OnScrollListener {
    public boolean isLastPage;
    private RefreshListener refreshListener;
    private ScrollCallback scrollCallback;
    private float downY = -1;

    public PullRefreshListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void setScrollCallback(ScrollCallback callback) {
        scrollCallback = callback;
    }

    /** A pull of a fifth of the list's height down from the top refreshes; read as the list passes each touch on, rows included. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only a press while the first row is visible can start a pull; -1 marks a press that
            // cannot.
            downY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
        } else if (event.getAction() == MotionEvent.ACTION_UP && downY >= 0 && event.getY() - downY > getHeight() / 5
                && refreshListener != null) {
            // Cleared so one pull fires one refresh. Example: on a 1000px list the finger must end
            // over 200px below where it pressed.
            downY = -1;
            refreshListener.onRefresh();
        }
        // The event always goes on to the list, so rows and scrolling work as usual during a pull.
        return super.dispatchTouchEvent(event);
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollCallback != null) {
            scrollCallback.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
