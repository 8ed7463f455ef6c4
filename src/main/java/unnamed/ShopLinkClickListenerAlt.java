package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

/**
 * Behaves exactly like ShopLinkClickListener: it opens shopLink only when connected and
 * otherwise ignores the click.
 */
public final class ShopLinkClickListenerAlt implements View.OnClickListener {

	private WeShopDetailPageView view;

	public ShopLinkClickListenerAlt(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// With no connection the click is dropped and no message appears.
		if (DisplayUtil.isConnected(WeShopDetailPageView.getActivity(view))) {
			// The shop link is read from the current model at click time, not when the listener is
			// made.
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view),
					WeShopDetailPageView.getModel(view).shop.shopLink, null);
		}
	}
}
