/*
 * Opens the tapped receiver address for editing. It starts BaseActivity for result with request
 * code 60234 and passes the ReceiverInfo at the bound position as a Serializable extra, along with
 * an ActionItem of type 200004. The progress dialog is shown before the launch and dismissed right
 * after the call returns.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverEditListener implements View.OnClickListener {
    private ReceiverAddressAdapter adapter;
    private int position;

    ReceiverEditListener(ReceiverAddressAdapter paramReceiverAddressAdapter, int paramInt) {
        this.adapter = paramReceiverAddressAdapter;
        this.position = paramInt;
    }

    @Override
    public final void onClick(View paramView) {
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.receiverView).show();
        Intent newIntent = new Intent(this.adapter.activity, BaseActivity.class);
        // The position was fixed when the row was bound, so the list must still hold an item at
        // that index.
        newIntent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getReceiverList(this.adapter.receiverView).items.get(this.position));
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 200004;
        newIntent.putExtra("ActionItem", localActionItem);
        this.adapter.activity.startActivityForResult(newIntent, 60234);
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.receiverView).dismiss();
    }
}
