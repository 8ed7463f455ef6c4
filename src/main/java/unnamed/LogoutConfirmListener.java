/*
 * Positive-button handler of the logout dialog: it shows the progress dialog, then runs LogoutTask
 * on a new thread so the request stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final LogoutDialogHolder parent;

	LogoutConfirmListener(LogoutDialogHolder holder) {
		this.parent = holder;
	}

	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getProgressDialog(parent.host.activity).show();
		(new Thread(new LogoutTask(this))).start();
	}
}
