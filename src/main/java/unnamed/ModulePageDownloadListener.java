/*
 * Answers a WebView download request by asking the user in a confirm dialog on the current
 * activity; the positive button receives the URL and the negative one cancels, while the other
 * request details go unused.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.sxypay.client3007275.MyApplication;
import cn.sxypay.client3007275.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {

	
	public ModulePageDownloadListener(ModulePageView view) {
		
	}
	
	@Override
	public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition,
			final String mimetype, final long contentLength) {
		new AlertDialog.Builder(MyApplication.currentActivity)
	     .setIcon(2130837672)
	     .setTitle(2131165224)
	     .setMessage(2131165373)
	     .setPositiveButton(2131165221, new DownloadConfirmListener(this, url))
	     .setNegativeButton(2131165222, new DownloadCancelListener(this))
	     .show();		
	}
}
