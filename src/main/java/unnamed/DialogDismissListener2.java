/*
 * Dialog button listener that dismisses the dialog whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.view.WeShopEvaluationView;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener
{
    /**
     * The page argument is accepted but not stored.
     */
    public DialogDismissListener2(final WeShopEvaluationView pageView) {
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
