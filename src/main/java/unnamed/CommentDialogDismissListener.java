/*
 * Dialog button handler that closes the dialog whichever button was pressed. The list view passed
 * to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.view.WeShopCommentListView;

public final class CommentDialogDismissListener implements DialogInterface.OnClickListener {

    public CommentDialogDismissListener(WeShopCommentListView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
