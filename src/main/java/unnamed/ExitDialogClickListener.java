/*
 * Shuts the app down on a dialog click: it sets RESULT_OK on the activity reached through its
 * owner's chain, asks the application to exit, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.sxypay.client3007275.MyApplication;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    private ExitDialogOwner owner;
    ExitDialogClickListener(ExitDialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.host.holder.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApp();
        // The process ends right after exitApp, whichever button index was passed.
        System.exit(0);
    }
}
