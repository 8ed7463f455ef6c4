/*
 * Back-key handler for the message history view. It sets result code 60235 on the view's activity,
 * and other key codes leave the result untouched.
 */
package unnamed;

import android.view.KeyEvent;

import cn.sxypay.client3007275.view.WeShopMessageHistroyListView;

public final class HistoryBackListener implements BackKeyListener {

    private WeShopMessageHistroyListView view;

    public HistoryBackListener(WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public final void onKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);
        }
    }
}
