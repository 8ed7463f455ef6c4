/*
 * Dialog button handler that closes whichever dialog it is attached to, whatever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.view.WeShopLogisticView;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(WeShopLogisticView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
