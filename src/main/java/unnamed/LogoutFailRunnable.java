/*
 * UI-thread step after a failed logout request: it shows the request-failed toast and closes the
 * progress dialog, reaching the activity through the task, listener and holder chain.
 */
package unnamed;

import android.widget.Toast;

import cn.sxypay.client3007275.OptionListActivity;
import cn.sxypay.client3007275.R;

final class LogoutFailRunnable implements Runnable {
	private LogoutTask parent;

	LogoutFailRunnable(LogoutTask task) {
		this.parent = task;
	}

	public final void run() {
		Toast.makeText(parent.parent.parent.host.activity,
				parent.parent.parent.host.activity.getString(R.string.HINT_REQUEST_FAILED),
				Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(parent.parent.parent.host.activity).dismiss();
	}
}
