/*
 * Back-key handler that sets result code 1 on the finish view's activity. Any other key code
 * leaves the result untouched.
 */
package unnamed;

import android.view.KeyEvent;

import cn.sxypay.client3007275.view.WeShopFinishView;

public final class FinishBackListener implements BackKeyListener {

    private WeShopFinishView view;

    public FinishBackListener(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WeShopFinishView.getActivity(this.view).setResult(1);
        }
    }
}
