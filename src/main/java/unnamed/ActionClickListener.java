/*
 * Turns a tap into a dispatched action. The stored action type is recorded on the user-info view,
 * then sent in a fresh ActionItem to ActionDispatcher with that view's activity.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopUserInfoView;

public final class ActionClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;
    private int actionType;

    public ActionClickListener(WeShopUserInfoView userInfoView, int actionType) {
        this.userInfoView = userInfoView;
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View view) {
        ActionItem item = new ActionItem();
        item.actionType = this.actionType;
        // Recorded before dispatch because UserInfoActivityResultListener reads it later to choose
        // its follow-up.
        WeShopUserInfoView.setActionType(this.userInfoView, this.actionType);
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.userInfoView), item, null);
    }
}
