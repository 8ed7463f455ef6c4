/*
 * Dialog button listener for a page script's alert shown through MyWebChromeClient; any button
 * click only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.MyWebChromeClient;

/**
 * Closes a page script's alert.
 */
final class JsAlertDismissListener implements DialogInterface.OnClickListener {
    private MyWebChromeClient owner;

    JsAlertDismissListener(MyWebChromeClient owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
