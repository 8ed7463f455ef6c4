/*
 * Switches the detail page to tab 0 when clicked, by calling setTab(0) on the page it was built
 * with.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

public final class TabZeroClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public TabZeroClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.pageView = weShopDetailPageView;
    }

    @Override
    public final void onClick(View v) {
        this.pageView.setTab(0);
    }
}
