/*
 * Runnable that creates and shows a dialog from the given builder, so it can be posted to the UI
 * thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.sxypay.client3007275.view.ContentShowView;

public final class DialogShowTask implements Runnable{
	public DialogShowTask(ContentShowView contentview,AlertDialog.Builder dialogbuilder) {
		this.builder=dialogbuilder;
	}
	private AlertDialog.Builder builder;
	@Override
	public final void run() {
		 builder.create().show();
	}
}
