/*
 * Click listener with an empty handler. Setting it still makes the target view clickable, so taps
 * on it have no effect.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopMessageHistroyListView;

public final class NoopClickListener implements View.OnClickListener {

    public NoopClickListener(WeShopMessageHistroyListView historyView) {
    }

    @Override
    public final void onClick(View view) {
    }
}
