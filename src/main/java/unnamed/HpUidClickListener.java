/*
 * Click handler for a picture in PicGridAdapter. It dispatches an action of type 200009 from the
 * detail page's activity, with the item's uid as its parameter; uid 42 gives "&hpUid=42".
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

final class HpUidClickListener implements View.OnClickListener
{
    private PicGridAdapter adapter;
    private PicItem item;
    
    HpUidClickListener(final PicGridAdapter adapter, final PicItem item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        final ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200009;
        actionItem.actionParam = "&hpUid=" + this.item.uid;
        ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.adapter.pageView), actionItem, null);
    }
}
