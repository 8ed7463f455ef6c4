/*
 * Opens the actionUrl of the third entry in shopItems. The list must hold at least three entries
 * when the view is tapped, or get(2) throws.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

public final class ShopItemClickListener2 implements View.OnClickListener {

	private WeShopDetailPageView view;

	public ShopItemClickListener2(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view),
				((ShopItem) WeShopDetailPageView.getModel(view).shopItems.get(2)).actionUrl, null);
	}
}
