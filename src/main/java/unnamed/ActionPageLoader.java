/*
 * Runs on a worker thread: fetches the page for the view's current item, dismisses the view's
 * progress dialog, then posts either the drawing of the rows or the failed status's actions back
 * to the view.
 */
package unnamed;

import cn.sxypay.client3007275.view.ActionView;

/**
 * Loads the action page off the UI thread, then draws it, or offers the failed answer's actions.
 */
public final class ActionPageLoader implements Runnable {
    private ActionView actionView;

    public ActionPageLoader(ActionView actionView) {
        this.actionView = actionView;
    }

    public final void run() {
        try {
            final ActionPageResult result = ApiClient.getActionPage(ActionView.getActivity(actionView), ActionView.getCurrentItem(actionView));
            ActionView.getProgressDialog(actionView).dismiss();
            if (result.status.success) {
                // Posting to the view moves the drawing onto the UI thread.
                actionView.post(() -> actionView.render(result));
            } else {
                actionView.post(() -> actionView.showResultActions(result.status));
            }
        } catch (Exception e) {
            ApiClient.logError("ActionPageLoader", "action page", e);
            ActionView.getProgressDialog(actionView).dismiss();
            ActionDispatcher.showMessage(ActionView.getActivity(actionView), ActionView.getActivity(actionView).getString(R.string.m199), null);
        }
    }
}
