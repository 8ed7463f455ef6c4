/*
 * Opens the address editor from the address detail view. It builds a BaseActivity intent with
 * IsModify set, the current receiver info and an ActionItem of type 213, then starts it for result
 * with request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopReceiverAddressDetailView;

public final class AddressDetailEditClickListener implements View.OnClickListener
{
    private WeShopReceiverAddressDetailView addressDetailView;

    public AddressDetailEditClickListener(WeShopReceiverAddressDetailView addressDetailView)
    {
        this.addressDetailView = addressDetailView;
    }

    public final void onClick(View view)
    {
        WeShopReceiverAddressDetailView.getLoadingDialog(this.addressDetailView).show();
        Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.addressDetailView), BaseActivity.class);
        intent.putExtra("IsModify", true);
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.addressDetailView));

        ActionItem item = new ActionItem();
        item.actionType = 213;
        intent.putExtra("ActionItem", item);
        WeShopReceiverAddressDetailView.getActivity(this.addressDetailView).startActivityForResult(intent, 60234);
        // The dialog is dismissed as soon as the launch call returns, not when the result comes
        // back, so it only covers building and starting the intent.
        WeShopReceiverAddressDetailView.getLoadingDialog(this.addressDetailView).dismiss();
    }
}
