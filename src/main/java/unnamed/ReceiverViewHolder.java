/*
 * Caches the five text views of one receiver-address row so that ReceiverAddressAdapter does not
 * look them up on each bind; the constructor argument is not kept.
 */
package unnamed;

import android.widget.TextView;

import cn.sxypay.client3007275.view.WeShopReceiverAddressMgtView;

public final class ReceiverViewHolder {
    TextView nameView;
    TextView phoneView;
    TextView addressView;
    TextView zipView;
    TextView defaultView;

    ReceiverViewHolder(WeShopReceiverAddressMgtView paramWeShopReceiverAddressMgtView) {
    }
}
