package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.BaseActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener
{
    /**
     * The activity argument is ignored.
     */
    public DialogDismissListener(BaseActivity activity)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // 关闭Dialog
        dialog.dismiss();
    }
}
