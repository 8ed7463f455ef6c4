package unnamed;

import android.content.Intent;

import cn.sxypay.client3007275.view.WeShopReceiverAddressDetailView;

public final class AddressDetailResultListener implements ActivityResultListener {
    
    private WeShopReceiverAddressDetailView detailView;
    
    public AddressDetailResultListener(WeShopReceiverAddressDetailView detailView) {
        this.detailView = detailView;
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and results are ignored, so only a 10001 result for request 60234
        // fills the form.
        if (requestCode != 60234 || resultCode != 10001) {
            return;
        }
        final ReceiverInfo receiver = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
        WeShopReceiverAddressDetailView.a(detailView, receiver);
        // The full address must hold at least four space-separated parts. With fewer parts, indexing
        // below throws ArrayIndexOutOfBoundsException. Extra parts past the fourth are dropped.
        final String[] address = receiver.fullAddress.split(" ");
        WeShopReceiverAddressDetailView.e(detailView).setText(address[0]);
        WeShopReceiverAddressDetailView.f(detailView).setText(address[1]);
        WeShopReceiverAddressDetailView.g(detailView).setText(address[2]);
        WeShopReceiverAddressDetailView.h(detailView).setText(address[3]);
        WeShopReceiverAddressDetailView.i(detailView).setText(receiver.receiverName);
        WeShopReceiverAddressDetailView.j(detailView).setText(receiver.mobileNumber);
        WeShopReceiverAddressDetailView.k(detailView).setText(receiver.postCode);
    }
}
