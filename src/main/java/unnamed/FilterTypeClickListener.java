/*
 * Opens the order list with a fixed filter. It records action type 232 on the user-info view, then
 * runs a MyOrderTask with an ActionItem that carries that type and the FilterType=6 parameter.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopUserInfoView;

public final class FilterTypeClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    public FilterTypeClickListener(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 232;
        WeShopUserInfoView.setActionType(this.userInfoView, 232);
        actionItem.actionParam = "FilterType=6";
        new MyOrderTask(WeShopUserInfoView.getActivity(this.userInfoView), actionItem, 1, null, null, null).execute();
    }
}
