package unnamed;

import cn.sxypay.client3007275.view.MListView;

/**
 * Runnable that runs MListView.loadCurrentPage for the given list view.
 */
public final class ListRefreshTask implements Runnable{
	public ListRefreshTask(MListView listView) {
		this.listView=listView;
	}
	private MListView listView;
	@Override
	public final void run() {
		MListView.loadCurrentPage(listView);
	}
		
}
