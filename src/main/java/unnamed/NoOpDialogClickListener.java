/*
 * A dialog button listener that does nothing on click; its constructor ignores the login view it
 * receives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.view.WeShopLoginView;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(WeShopLoginView loginView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
