/*
 * Dispatches an ActionItem of type 200009 whose parameter is "&hpUid=" followed by the shop's
 * hpUid, read from the page model when tapped; a value of 7 gives "&hpUid=7".
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

public final class ShopHpUidClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public ShopHpUidClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200009;
		actionItem.actionParam = "&hpUid=" + WeShopDetailPageView.getModel(view).shop.hpUid;
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), actionItem, null);
	}
}
