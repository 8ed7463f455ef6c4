/*
 * Dialog button handler that dismisses the dialog it was pressed in, whichever button that was,
 * and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.view.WeShopOrderDetailPage;

public final class CloseDialogListener2 implements DialogInterface.OnClickListener
{
    public CloseDialogListener2(final WeShopOrderDetailPage weShopOrderDetailPage) {
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
