package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopUserInfoView;

/**
 * Opens the order list filtered by "FilterType=6" under action type 232.
 */
public final class FilterTypeClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    public FilterTypeClickListener(WeShopUserInfoView paramWeShopUserInfoView) {
        this.userInfoView = paramWeShopUserInfoView;
    }

    @Override
    public final void onClick(View paramView) {
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 232;
        // The action type is recorded on the view first, so that when the order screen returns
        // UserInfoActivityResultListener sees 232 and refreshes.
        WeShopUserInfoView.setActionType(this.userInfoView, 232);
        localActionItem.actionParam = "FilterType=6";
        new MyOrderTask(WeShopUserInfoView.getActivity(this.userInfoView), localActionItem, 1, null, null, null).execute();
    }
}
