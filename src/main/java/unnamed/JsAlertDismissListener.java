package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.MyWebChromeClient;

/**
 * Closes a page's alert; the page went on when it was shown.
 */
final class JsAlertDismissListener implements DialogInterface.OnClickListener {
    private MyWebChromeClient client;

    JsAlertDismissListener(MyWebChromeClient client) {
        this.client = client;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
