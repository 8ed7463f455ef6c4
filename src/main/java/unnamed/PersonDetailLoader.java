/*
 * Loads the person detail content in the background under the view's loading flag, so a run while
 * another is active does nothing. A failed status is posted to the view's handler for its result
 * actions. Success renders the content, clears the flag and dismisses the progress dialog. Any
 * exception clears the flag, dismisses the dialog and posts an error dialog to the same handler.
 */
package unnamed;

import cn.sxypay.client3007275.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable {
	final PersonDetailPageView view;
	
	public PersonDetailLoader(PersonDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		if (!PersonDetailPageView.isLoading(view)) {
			PersonDetailPageView.setLoading(view, true);
			
			ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				// The request takes channel, item and source from the view's stored request info
				// and also passes that info whole; the remaining arguments are fixed values such
				// as 1, 0 and 200.
				PersonDetailPageView.setPageData(view, ApiClient.getContentShowInfo(PersonDetailPageView.getActivity(view), 
													   PersonDetailPageView.getRequestInfo(view).channelId, 
													   PersonDetailPageView.getRequestInfo(view).itemId,	
													   "", PersonDetailPageView.getRequestInfo(view).source, 1, 
													   0, "", "", 200, PersonDetailPageView.getRequestInfo(view), 
													   true));
				ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
				if (!PersonDetailPageView.getPageData(view).status.success) {
					ApiResult2 result = PersonDetailPageView.getPageData(view).status;
					
					PersonDetailPageView.getHandler(view).post(new PersonDetailResultPoster(this, result));
				} else {
					PersonDetailPageView.renderContent(view, PersonDetailPageView.getActivity(view), PersonDetailPageView.getPageData(view).content);
					PersonDetailPageView.setLoading(view, false);
					PersonDetailPageView.getProgressDialog(view).dismiss();
				}
			} catch (Exception e) {
				
				e.printStackTrace();
				PersonDetailPageView.setLoading(view, false);
				PersonDetailPageView.getProgressDialog(view).dismiss();
				PersonDetailPageView.getHandler(view).post(new PersonDetailErrorDialog(this, e));
			}
		}
	}
}
