/*
 * Retries a failed person detail load: starts the view's loader on a new thread, then shows the
 * progress dialog, which the loader dismisses on success or error.
 */
package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.view.PersonDetailPageView;

final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorDialog dialog;
	
	PersonDetailRetryListener(PersonDetailErrorDialog aDialog) {
		dialog = aDialog;
	}
	
	public final void onClick(DialogInterface dialogInterface, int which) {
		new Thread(PersonDetailPageView.getLoader(dialog.loader.view)).start();
		PersonDetailPageView.getProgressDialog(dialog.loader.view).show();
	}
}
