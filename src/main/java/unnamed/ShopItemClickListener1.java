/*
 * Opens the actionUrl of the second entry in shopItems, reading the model when tapped. With fewer
 * than two entries, get(1) throws.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

public final class ShopItemClickListener1 implements View.OnClickListener {

	private WeShopDetailPageView view;

	public ShopItemClickListener1(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view),
				((ShopItem) WeShopDetailPageView.getModel(view).shopItems.get(1)).actionUrl, null);

	}
}
