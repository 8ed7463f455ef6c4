/*
 * Dialog button listener for a JavaScript alert raised through InnerWebChromeClient; a click only
 * dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes a page's JavaScript alert.
 */
final class JsAlertClickListener implements DialogInterface.OnClickListener {
    private InnerWebChromeClient client;

    JsAlertClickListener(InnerWebChromeClient client) {
        this.client = client;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
