/*
 * Draws loaded module page data. HTML content goes into the WebView and hides the native layout.
 * Otherwise the native layout is shown with an optional background color and image and is filled
 * by the page renderer. Either way the refresh handler runs at the end.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.ModulePageView;

public final class ModulePageUpdater implements Runnable {
	private ModulePageView view;
	
	public ModulePageUpdater(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		if (!ModulePageView.getPageData(view).html.equals("")) {
			ModulePageView.getContentLayout(view).setVisibility(View.GONE);
			ModulePageView.getWebView(view).setVisibility(View.VISIBLE);
			
			String data = ModulePageView.getPageData(view).html;
			// Relative links in the HTML resolve against the configured base URL.
			ModulePageView.getWebView(view).loadDataWithBaseURL(UrlConfig.getBaseUrl(ModulePageView.getActivity(view), ""), data, "text/html", "utf-8", "");
		} else {
			ModulePageView.getWebView(view).setVisibility(View.GONE);
			ModulePageView.getContentLayout(view).setVisibility(View.VISIBLE);
			
			// A color of 0 counts as unset, so fully transparent black is never applied.
			if (ModulePageView.getPageData(view).backgroundColor != 0) {
				ModulePageView.getContentLayout(view).setBackgroundColor(ModulePageView.getPageData(view).backgroundColor);
			}
			if (ModulePageView.getPageData(view).backgroundImageUrl != null && !ModulePageView.getPageData(view).backgroundImageUrl.equals("")) {
				BackgroundImageTask gotTask = new BackgroundImageTask(ModulePageView.getActivity(view), ModulePageView.getContentLayout(view), ModulePageView.getPageData(view).backgroundImageUrl);
				gotTask.execute();
			}
			ModulePageView.getPageRenderer(view).render(ModulePageView.getPageData(view), ModulePageView.getActivity(view));
			ModulePageView.setLoading(view, false);
		}
		
		ModulePageView.handleRefresh(view);
	}

}
