/*
 * Closes the person detail page's activity when the error dialog's exit button is pressed,
 * reaching the view through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.view.PersonDetailPageView;

final class PersonDetailErrorExitListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorDialog dialog;
	
	PersonDetailErrorExitListener(PersonDetailErrorDialog aDialog) {
		dialog = aDialog;
	}
	
	public final void onClick(DialogInterface dialogInterface, int which) {
		PersonDetailPageView.getActivity(dialog.loader.view).finish();
	}
}
