/*
 * Handles a click on the detail page's expand control. A collapsed page opens its extra section
 * and runs a height animation. Otherwise, if checkLogin passes, the click dispatches an action of
 * type 230 whose parameter is built from the product, the SKU id and the buy count.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

public final class DetailExpandClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public DetailExpandClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.pageView = weShopDetailPageView;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopDetailPageView.isCollapsed(this.pageView)) {
            WeShopDetailPageView.getExpandView(this.pageView).setVisibility(View.VISIBLE);
            // View.setRotation exists only from API 11, so older devices skip flipping the arrow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getArrowView(this.pageView).setRotation(180.0f);
            }
            // HeightAnimationTask receives two arguments: the absolute current height of the
            // expand view, and 15.
            new HeightAnimationTask(this.pageView).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandView(this.pageView).getHeight())), Integer.valueOf(15)});
        } else if (DisplayUtil.checkLogin(WeShopDetailPageView.getActivity(this.pageView))) {
            // For example, actionParam "a=1", SKU id 7 and a count of 2 give
            // "a=1&SkuID=7&BuyCount=2". Nothing happens when checkLogin returns false.
            String url = WeShopDetailPageView.getProductInfo(this.pageView).actionParam + "&SkuID=" + WeShopDetailPageView.getSkuId(this.pageView) + "&BuyCount=" + WeShopDetailPageView.getBuyCountView(this.pageView).getCount();
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 230;
            actionItem.actionParam = url;
            ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.pageView), actionItem, null);
        }
    }
}
