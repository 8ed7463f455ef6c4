/*
 * Retries a failed module page load: shows the progress dialog, then starts the view's loader on a
 * new thread, which dismisses the dialog on success or error.
 */
package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.view.ModulePageView;

final class ModulePageRetryListener implements DialogInterface.OnClickListener {
	private ModulePageLoadErrorDialog dialog;
	
	ModulePageRetryListener(ModulePageLoadErrorDialog dialog) {
		this.dialog = dialog;
	}
	
	public final void onClick(DialogInterface dialogInterface, int which) {
		ModulePageView.getProgressDialog(dialog.loader.view).show();
		new Thread(ModulePageView.getLoader(dialog.loader.view)).start();
	}
}
