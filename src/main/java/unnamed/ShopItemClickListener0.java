/*
 * Opens the actionUrl of the first entry in the page model's shopItems. The list must hold at
 * least one entry, or get(0) throws when the view is tapped.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

public final class ShopItemClickListener0 implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopItemClickListener0(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view),
				((ShopItem) WeShopDetailPageView.getModel(view).shopItems.get(0)).actionUrl, null);
	}
}
