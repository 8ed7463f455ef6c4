/*
 * Starts BaseActivity with the model's pictures under the extra "Pictures" and an ActionItem of
 * type 200002 under "ActionItem". Each tap builds a new intent and a new item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopDetailPageView;

public final class ShopPicturesClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public ShopPicturesClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(view), BaseActivity.class);
		intent.putExtra("Pictures", WeShopDetailPageView.getModel(view).pictures);
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200002;
		intent.putExtra("ActionItem", actionItem);
		WeShopDetailPageView.getActivity(view).startActivity(intent);
	}
}
