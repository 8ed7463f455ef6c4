/*
 * Opens the phone dialer with the shop's number when clicked; an empty number does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.sxypay.client3007275.view.WeShopAroundDetailView;

public final class DialPhoneListener implements View.OnClickListener {
	private WeShopAroundDetailView view;
	private ShopInfo item;
	
	public DialPhoneListener(WeShopAroundDetailView view, ShopInfo item) {
		this.view = view;
		this.item = item;
	}

	public final void onClick(View v) {
		if (!item.phone.equals("")) {
			// ACTION_DIAL only fills in the number; the call waits for the user to press call.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+item.phone));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			WeShopAroundDetailView.getActivity(view).startActivity(intent);
		}
	}
}
