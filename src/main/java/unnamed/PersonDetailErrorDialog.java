/*
 * Shows a person detail load failure as a dialog with the exception message and retry and exit
 * buttons. Any error raised while building or showing it is printed and not rethrown.
 */
package unnamed;

import android.app.AlertDialog;

import cn.sxypay.client3007275.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
	final PersonDetailLoader loader;
	private Exception error;
	
	PersonDetailErrorDialog(PersonDetailLoader aLoader, Exception e) {
		loader = aLoader;
		error = e;
	}
	
	public final void run() {
		try {
			new AlertDialog.Builder(PersonDetailPageView.getActivity(loader.view))
	        .setIcon(2130837672)
	        .setTitle(2131165224)
	        .setMessage(error.getMessage())
	        .setPositiveButton(2131165223, new PersonDetailRetryListener(this))
	        .setNegativeButton(2131165225, new PersonDetailErrorExitListener(this)).show();
		} catch (Exception dialogError) {
			dialogError.printStackTrace();
		}
	}
}
