/*
 * Loads the module page data in the background, guarded by the view's loading flag, so a run while
 * another is active does nothing. A failed status is posted to the result handler. Success posts a
 * page update and dismisses the progress dialog. Any exception clears the flag, dismisses the
 * dialog and posts an error dialog to the error handler.
 */
package unnamed;

import cn.sxypay.client3007275.view.ModulePageView;

public final class ModulePageLoader implements Runnable {
	final ModulePageView view;
	
	public ModulePageLoader(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
			if (!ModulePageView.isLoading(view)) {
				ModulePageView.setLoading(view, true);
				
				ModulePageView.setPageData(view, ApiClient.fetchModulePage(ModulePageView.getActivity(view), ModulePageView.getModuleKey(view), ModulePageView.getModuleParams(view)));
				if (!ModulePageView.getPageData(view).status.success) {
					ApiResult2 result = ModulePageView.getPageData(view).status;
					ModulePageView.getResultHandler(view).post(new ModulePageLoadResultPoster(this, result));
				} else {
					ModulePageView.postPageUpdate(view);
					ModulePageView.getProgressDialog(view).dismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ModulePageView.setLoading(view, false);
			ModulePageView.getProgressDialog(view).dismiss();
			
			ModulePageView.getErrorHandler(view).post(new ModulePageLoadErrorDialog(this, e));
		}
	}
}
