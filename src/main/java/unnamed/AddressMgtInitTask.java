/*
 * Sets up the address management screen: the add button gets an AddAddressClickListener, and the
 * list view gets a ReceiverAddressAdapter built over the view and its activity.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopReceiverAddressMgtView;

public final class AddressMgtInitTask implements Runnable {
    
    /**
     * Package-visible so that AddAddressClickListener can reach the view through its owner.
     */
    final WeShopReceiverAddressMgtView mgtView;
    
    public AddressMgtInitTask(WeShopReceiverAddressMgtView mgtView) {
        this.mgtView = mgtView;
    }
    
    @Override
    public final void run() {
        WeShopReceiverAddressMgtView.getAddButton(mgtView).setOnClickListener(new AddAddressClickListener(this));
        final ReceiverAddressAdapter adapter = new ReceiverAddressAdapter(mgtView, WeShopReceiverAddressMgtView.getActivity(mgtView));
        WeShopReceiverAddressMgtView.getListView(mgtView).setAdapter(adapter);
    }
}
