/*
 * Closes the module page's activity when the exit button of the load error dialog is pressed,
 * reaching the view through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.view.ModulePageView;

final class ModulePageErrorExitListener implements DialogInterface.OnClickListener {
	private ModulePageLoadErrorDialog dialog;
	
	ModulePageErrorExitListener(ModulePageLoadErrorDialog dialog) {
		this.dialog = dialog;
	}
	
	public final void onClick(DialogInterface dialogInterface, int which) {
		ModulePageView.getActivity(dialog.loader.view).finish();
	}
}
