package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopUserInfoView;

/**
 * Dispatches a fixed action type and records it on the user info view first.
 */
public final class ActionClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;
    private int actionType;

    public ActionClickListener(WeShopUserInfoView paramWeShopUserInfoView, int paramInt) {
        this.userInfoView = paramWeShopUserInfoView;
        this.actionType = paramInt;
    }

    @Override
    public final void onClick(View paramView) {
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = this.actionType;
        // The type is stored before dispatching so the activity result handler can tell afterwards
        // which action led there.
        WeShopUserInfoView.setActionType(this.userInfoView, this.actionType);
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.userInfoView), localActionItem, null);
    }
}
