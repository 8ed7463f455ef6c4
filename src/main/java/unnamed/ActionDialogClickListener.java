/*
 * Handles a tap in a dialog whose first entries are the result's actions. A tapped action is
 * dispatched, the entry right after them loads another page on a new thread behind a progress
 * dialog, and the dialog's final entry finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.view.ActionView;

public final class ActionDialogClickListener implements android.content.DialogInterface.OnClickListener {

    private ActionView actionView;
    private ApiResult2 actionData;
    private CharSequence items[];

    public ActionDialogClickListener(ActionView actionView, ApiResult2 actionData, CharSequence items[]) {
        this.actionView = actionView;
        this.actionData = actionData;
        this.items = items;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Indexes below the item count map one-to-one onto actionData.actions.
        if (which < actionData.actions.size()) {
            ActionDispatcher.dispatch(ActionView.getActivity(actionView), (ActionItem) actionData.actions.get(which), null);
        } else if (which == actionData.actions.size() && !actionData.isLastPage) {
            ActionView.getProgressDialog(actionView).show();
            (new Thread(ActionView.getLoadMoreTask(actionView))).start();
        } else if (which == items.length - 1) {
            ActionView.getActivity(actionView).finish();
        }
    }
}
