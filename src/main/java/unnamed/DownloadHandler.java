/*
 * Download listener that asks the user in a dialog on the current activity before downloading
 * anything. The confirm listener receives only the URL, and the cancel listener receives only this
 * handler. The user agent, content disposition, MIME type and length are not used here.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.sxypay.client3007275.MyApplication;
import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.view.InnerWebView;

public final class DownloadHandler implements DownloadListener {
	public DownloadHandler(InnerWebView webView) {
	}
	   @Override
       public final void onDownloadStart(final String url,final String userAgent,
       final String contentDisposition,final String mimetype,long contentLength) {
		new AlertDialog.Builder(MyApplication.currentActivity)
     .setIcon(R.drawable.ic_launcher)
    .setTitle(R.string.apptitle)
    .setMessage(R.string.downloadfile)
    .setPositiveButton(R.string.downloadok, new DownloadConfirmListener(this,url)).setNegativeButton(R.string.downloadcancel, new DownloadCancelListener(this)).show();
	   }
}
