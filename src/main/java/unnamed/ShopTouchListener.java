/*
 * On every touch it calls the activity's refresh and then sets the window's touchable flag. The
 * flag is false when the spinner is enabled with a selection other than position 0, and true
 * otherwise; selection 2 blocks touches, while 0 allows them.
 */
package unnamed;

import android.view.MotionEvent;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

public final class ShopTouchListener implements TouchEventListener {
	private WeShopDetailPageView view;

	public ShopTouchListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onTouchEvent(MotionEvent event) {
		WeShopDetailPageView.getActivity(view).refresh();
		if (WeShopDetailPageView.isSpinnerEnabled(view)) {
			if (WeShopDetailPageView.getSpinner(view).getSelectedItemPosition() != 0) {
				WeShopDetailPageView.getActivity(view).window.setTouchable(false);
				return;
			}
		}
		WeShopDetailPageView.getActivity(view).window.setTouchable(true);
	}
}
