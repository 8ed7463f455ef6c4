/*
 * Does the same type 200009 dispatch as for the shop's hpUid but uses the shop's secondaryHpUid,
 * so a value of 9 yields "&hpUid=9". The model is read when the view is tapped.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

public final class ShopHpUidSecondaryClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public ShopHpUidSecondaryClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200009;
		actionItem.actionParam = "&hpUid=" + WeShopDetailPageView.getModel(view).shop.secondaryHpUid;
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), actionItem, null);
	}
}
