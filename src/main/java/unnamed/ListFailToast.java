/*
 * UI-thread runnable that shows a toast with the status message of the stored list result after a
 * failed load.
 */
package unnamed;

import android.widget.Toast;

import cn.sxypay.client3007275.view.MListView;

final class ListFailToast implements Runnable{
	ListFailToast(ListLoader loader){
		this.loader=loader;
	}
	private ListLoader loader;
	public final void run() {				
		Toast.makeText(MListView.getActivity(loader.listView),MListView.getListResult(loader.listView).status.message, Toast.LENGTH_SHORT).show();
	}
};
