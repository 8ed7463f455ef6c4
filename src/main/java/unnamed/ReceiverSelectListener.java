/*
 * Returns the tapped receiver address to the screen that opened this one. The ReceiverInfo at the
 * bound position goes into an Intent under "ReceiverInfo", the activity's result is set to 10002,
 * and the activity finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.sxypay.client3007275.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverSelectListener implements View.OnClickListener {
    private ReceiverAddressAdapter adapter;
    private int position;

    ReceiverSelectListener(ReceiverAddressAdapter paramReceiverAddressAdapter, int paramInt) {
        this.adapter = paramReceiverAddressAdapter;
        this.position = paramInt;
    }

    @Override
    public final void onClick(View paramView) {
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.receiverView).show();
        Intent newIntent = new Intent();
        newIntent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getReceiverList(this.adapter.receiverView).items.get(this.position));
        // The result is set before finish so that the caller receives it.
        this.adapter.activity.setResult(10002, newIntent);
        this.adapter.activity.finish();
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.receiverView).dismiss();
    }
}
