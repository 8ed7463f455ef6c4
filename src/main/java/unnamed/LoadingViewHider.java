/*
 * Hides the personal-center loading view with GONE, so the view also gives up its layout space.
 * Because it touches a view, it must run on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

public final class LoadingViewHider implements Runnable
{
    public LoadingViewHider(final WeShopPersonalCenterView view) {
        this.view = view;
    }
    
    private WeShopPersonalCenterView view;
    
    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(View.GONE);
    }
}
