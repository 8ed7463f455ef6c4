/*
 * A dialog click listener that does nothing; its constructor ignores the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.BaseActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener(BaseActivity activity) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
