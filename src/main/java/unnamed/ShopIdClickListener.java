/*
 * Dispatches an ActionItem of type 200010 with "&shopId=" plus the model's shopId, read when
 * tapped; a shopId of 12 gives "&shopId=12".
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

public final class ShopIdClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopIdClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200010;
		actionItem.actionParam = "&shopId=" + WeShopDetailPageView.getModel(view).shop.shopId;
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), actionItem, null);
	}
}
