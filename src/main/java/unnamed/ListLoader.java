/*
 * Background runnable that fetches one page of up to 20 coupon entries for the list view's source
 * and current page, then stores the result on the list view. On success it updates paging and
 * posts the list update. A failed status or an exception is reported by a toast posted to the list
 * view's handler.
 */
package unnamed;

import cn.sxypay.client3007275.view.MListView;

public final class ListLoader implements Runnable{
	public ListLoader(MListView listView) {
		this.listView=listView;
	}
	final MListView listView;
	@Override
	public final void run() {
		try
		{
			MListView.setListResult(listView, ApiClient.getCouponList(MListView.getActivity(listView), MListView.getListInfo(listView).source, MListView.getCurrentPage(listView),20));
			if(!MListView.getListResult(listView).status.success)
			{
			MListView.getHandler(listView).post(new ListFailToast(this));
			}
			else
			{
				// An empty page leaves both the list and the paging state unchanged.
				if(MListView.getListResult(listView).items.size()>0)
				  {
					if (MListView.getListResult(listView).paging!=null)
					{
					 // The server's page index and page count replace the local values, and the
					 // last-page flag is set when they are equal, for example page 3 of 3.
					 MListView.setCurrentPage(listView, MListView.getListResult(listView).paging.pageIndex);
					 MListView.setPageCount(listView, MListView.getListResult(listView).paging.pageCount);
						if (MListView.getCurrentPage(listView) == MListView.getPageCount(listView)) {
							MListView.getListView(listView).isLastPage = true;
						}
						else {
							MListView.getListView(listView).isLastPage = false;
						}
					}
	
					MListView.updateList(listView);
				  }
			}			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			MListView.getHandler(listView).post(new ListErrorToast(this,ex));
		}
	}
}
