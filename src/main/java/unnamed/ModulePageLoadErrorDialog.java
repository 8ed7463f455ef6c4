/*
 * Shows a module page load failure as a dialog with the exception's message, offering retry and
 * exit buttons. The loader field stays reachable so both button listeners can get to the page
 * view.
 */
package unnamed;

import android.app.AlertDialog;

import cn.sxypay.client3007275.view.ModulePageView;

final class ModulePageLoadErrorDialog implements Runnable {
	final ModulePageLoader loader;
	private Exception error;
	
	ModulePageLoadErrorDialog(ModulePageLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}
	
	public final void run() {
		new AlertDialog.Builder(ModulePageView.getActivity(loader.view))
                .setIcon(2130837672)
                .setTitle(2131165224)
                .setMessage(error.getMessage())
                .setPositiveButton(2131165223, new ModulePageRetryListener(this))
                .setNegativeButton(2131165275, new ModulePageErrorExitListener(this)).show();
	}
}
