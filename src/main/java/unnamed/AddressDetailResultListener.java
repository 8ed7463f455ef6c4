/*
 * Fills the receiver address detail form from a ReceiverInfo that another screen returns. The
 * receiver is stored on the detail view first. Its full address is then split into province, city,
 * district and street fields, and the name, mobile number and post code are copied across.
 */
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
        // Only request code 60234 together with result code 10001 fills the form; every other pair
        // is ignored.
        if (requestCode != 60234 || resultCode != 10001) {
            return;
        }
        // For that pair, data must be non-null and must carry a ReceiverInfo under the key
        // ReceiverInfo.
        final ReceiverInfo receiver = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
        WeShopReceiverAddressDetailView.setReceiverInfo(detailView, receiver);
        // The full address must hold at least four space-separated parts. With fewer parts, indexing
        // below throws ArrayIndexOutOfBoundsException. Extra parts past the fourth are dropped.
        final String[] address = receiver.fullAddress.split(" ");
        WeShopReceiverAddressDetailView.getProvinceText(detailView).setText(address[0]);
        WeShopReceiverAddressDetailView.getCityText(detailView).setText(address[1]);
        WeShopReceiverAddressDetailView.getDistrictText(detailView).setText(address[2]);
        WeShopReceiverAddressDetailView.getAddressText(detailView).setText(address[3]);
        WeShopReceiverAddressDetailView.getNameText(detailView).setText(receiver.receiverName);
        WeShopReceiverAddressDetailView.getMobileText(detailView).setText(receiver.mobileNumber);
        WeShopReceiverAddressDetailView.getPostCodeText(detailView).setText(receiver.postCode);
    }
}
