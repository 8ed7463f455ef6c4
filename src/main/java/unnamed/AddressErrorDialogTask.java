/*
 * Shows an alert dialog with the message from an ApiResult2. The dialog is built on the detail
 * view's activity, which is reached through the save task's click handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.sxypay.client3007275.view.WeShopReceiverAddressDetailView;

final class AddressErrorDialogTask implements Runnable {
    
    private AddressDetailSaveTask holder;
    
    private ApiResult2 dialogInfo;
    
    AddressErrorDialogTask(AddressDetailSaveTask holder, ApiResult2 dialogInfo) {
        this.holder = holder;
        this.dialogInfo = dialogInfo;
    }
    
    @Override
    public final void run() {
        // Because run builds and shows a dialog, this task must be run on the UI thread.
        new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(holder.clickHandler.addressDetailView))
                .setIcon(2130837672)
                .setTitle(2131165224)
                .setMessage(dialogInfo.message)
                .setNeutralButton(2131165225, new DialogDismissListener4(this))
                .show();
    }
}
