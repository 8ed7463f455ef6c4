/*
 * Click listener that switches the detail page to its tab numbered 2 by calling setTab;
 * DetailTab1ClickListener does the same for tab 1.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

public final class DetailTab2ClickListener implements View.OnClickListener
{
    private WeShopDetailPageView pageView;
    
    public DetailTab2ClickListener(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }
    
    @Override
    public final void onClick(final View view) {
        this.pageView.setTab(2);
    }
}
