/*
 * Click handler for views that closes the single dialog given at construction. Each instance is
 * tied to that one dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.sxypay.client3007275.view.WeShopOrderSubmitView;

public final class DialogDismissListener3 implements View.OnClickListener
{
    private Dialog dialog;
    
    public DialogDismissListener3(final WeShopOrderSubmitView weShopOrderSubmitView, final Dialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }
}
