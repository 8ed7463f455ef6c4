/*
 * Opens the shop's shopLink through ActionDispatcher when the device has a connection. When
 * offline the tap is ignored and no message is shown.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

public final class ShopLinkClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopLinkClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (DisplayUtil.isConnected(WeShopDetailPageView.getActivity(view))) {
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view),
					WeShopDetailPageView.getModel(view).shop.shopLink, null);
		}
	}
}
