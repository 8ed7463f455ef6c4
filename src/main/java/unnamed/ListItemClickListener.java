/*
 * Row click handler that dispatches the bound product's action through ActionDispatcher, using the
 * activity of the adapter's list view.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.MListView;

final class ListItemClickListener implements View.OnClickListener {
	private ListAdapter adapter;
	private ProductInfo item;
	ListItemClickListener(ListAdapter adapter,ProductInfo item){
		this.adapter=adapter;
		this.item=item;
	}
	@Override
	public final void onClick(View view) {
		ActionDispatcher.dispatch(MListView.getActivity(adapter.listView), item.action, null);
	}
}
