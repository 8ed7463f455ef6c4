/*
 * Dialog button handler that dismisses its dialog, whichever button was pressed, and does nothing
 * else.
 */
package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.view.WeShopOrderSubmitView;

public final class DismissClickListener2 implements DialogInterface.OnClickListener
{
    public DismissClickListener2(final WeShopOrderSubmitView weShopOrderSubmitView) {
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
