/*
 * Loads older messages when the history list is scrolled to its top. If pages remain and no load
 * is running, it marks the view as loading and runs the view's load-more task on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.sxypay.client3007275.view.WeShopMessageHistroyListView;

public final class HistoryScrollListener implements AbsListView.OnScrollListener {

	private WeShopMessageHistroyListView view;

	public HistoryScrollListener(WeShopMessageHistroyListView view) {
		this.view = view;
	}


	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// A firstVisibleItem of 0 means the top row is shown. The loading check keeps repeated
		// scroll callbacks from starting a second thread before the flag is cleared.
		if (WeShopMessageHistroyListView.getCurrentPage(this.view) < WeShopMessageHistroyListView.getPageCount(this.view)
				&& WeShopMessageHistroyListView.isLoading(this.view) == false && firstVisibleItem == 0) {
			WeShopMessageHistroyListView.startLoading(this.view);
			new Thread(WeShopMessageHistroyListView.getLoadMoreTask(this.view)).start();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
