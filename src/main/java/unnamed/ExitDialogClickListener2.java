/*
 * Shuts the app down on a dialog click: it sets RESULT_OK on the activity reached through the
 * host's chain, asks the application to exit, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.sxypay.client3007275.MyApplication;

final class ExitDialogClickListener2 implements DialogInterface.OnClickListener {
    private ExitDialogHost host;
    ExitDialogClickListener2(ExitDialogHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        host.holder.holder.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApp();
        // The process ends right after exitApp, whichever button index was passed.
        System.exit(0);
    }
}
