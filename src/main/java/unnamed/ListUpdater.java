package unnamed;

import cn.sxypay.client3007275.view.MListView;

/**
 * Runnable that merges the latest list result into the list view's items and refreshes the
 * adapter. Pages after the first are appended to the existing items, while page 1 replaces them.
 * The first run creates and attaches the ListAdapter. Later runs hand it the current item list and
 * notify it.
 */
public final class ListUpdater implements Runnable{
	public ListUpdater(MListView listView) {
		this.listView=listView;
	}
	private MListView listView;
	@Override
	public final void run() {
		  if (MListView.getCurrentPage(this.listView)>1)
		  {
			  MListView.getItems(this.listView).addAll(MListView.getListResult(this.listView).items);
		  }
		  else
		  {
			  MListView.setItems(this.listView, MListView.getListResult(this.listView).items);
		  }

	      if (MListView.getListAdapter(this.listView)==null)
	      {
	          MListView.setListAdapter(this.listView, new ListAdapter(this.listView,MListView.getActivity(this.listView),MListView.getAdapterConfig(this.listView),MListView.getItems(this.listView)));
	          MListView.getListView(this.listView).setAdapter(MListView.getListAdapter(this.listView));
	      }
	      else
	      {
	          // The reference is set again because setItems on page 1 may install a different list
	          // object than the one the adapter holds.
	          MListView.getListAdapter(this.listView).items = MListView.getItems(this.listView);
	          MListView.getListAdapter(this.listView).notifyDataSetChanged();
	      }		
	}	
}
