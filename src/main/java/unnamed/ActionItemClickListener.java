/*
 * Click listener that opens the first item of an action group. It passes the action view's
 * activity and the zone id of the view's current item.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.ActionView;

public final class ActionItemClickListener implements View.OnClickListener {

    private ActionView actionView;
    private ActionGroup dataItem;

    public ActionItemClickListener(ActionView actionView, ActionGroup dataItem) {
        this.actionView = actionView;
        this.dataItem = dataItem;
    }

    public final void onClick(View v) {
        ActionView.openAction(actionView, ActionView.getActivity(actionView), (ActionItem) dataItem.items.get(0), ActionView.getCurrentItem(actionView).zoneId);
    }
}
