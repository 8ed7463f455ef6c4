/*
 * Opens the screen for adding a new receiver address when the add button is clicked. It launches
 * BaseActivity with an ActionItem of type 211, with IsModify and IsFirst both false, under request
 * code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopReceiverAddressMgtView;

final class AddAddressClickListener implements View.OnClickListener {
    
    private AddressMgtInitTask owner;
    
    AddAddressClickListener(AddressMgtInitTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v) {
        // The progress dialog is shown and dismissed within this one call, because
        // startActivityForResult returns without waiting for the launched screen.
        WeShopReceiverAddressMgtView.getProgressDialog(owner.mgtView).show();
        final Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(owner.mgtView), BaseActivity.class);
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 211;
        intent.putExtra("IsModify", false);
        intent.putExtra("IsFirst", false);
        intent.putExtra("ActionItem", actionItem);
        // 60234 is the request code that AddressMgtResultListener tests for when the result comes
        // back.
        WeShopReceiverAddressMgtView.getActivity(owner.mgtView).startActivityForResult(intent, 60234);
        WeShopReceiverAddressMgtView.getProgressDialog(owner.mgtView).dismiss();
    }
}
