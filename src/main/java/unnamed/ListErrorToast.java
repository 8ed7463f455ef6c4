/*
 * UI-thread runnable that shows a toast with the message of an exception caught while loading the
 * list, using the list view's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.sxypay.client3007275.view.MListView;

final class ListErrorToast implements Runnable{
	ListErrorToast(ListLoader loader,Exception e){
		this.loader=loader;
		this.e=e;
	}
	private ListLoader loader;
	private Exception e;
	public final void run() {
		Toast.makeText(MListView.getActivity(loader.listView),e.getMessage(), Toast.LENGTH_SHORT).show();
	}
};
