/*
 * Updates the status text and the count text from the member state that ReloadDataTask stored.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

final class ReloadUiUpdateTask implements Runnable {
    
    private ReloadDataTask task;
    
    ReloadUiUpdateTask(ReloadDataTask task) {
        this.task = task;
    }
    
    @Override
    public final void run() {
        // When the member state reports updated, the status view shows one resource string and
        // plays the follow animation. Otherwise it shows a different resource string followed by
        // the literal TA, without animation.
        if (WeShopPersonalCenterView.getMemberState(this.task.owner.personalView).updated) {
            WeShopPersonalCenterView.getStatusView(this.task.owner.personalView).setText(WeShopPersonalCenterView.getHostContext(this.task.owner.personalView).getResources().getString(2131165587));
            WeShopPersonalCenterView.getStatusView(this.task.owner.personalView).startAnimation(WeShopPersonalCenterView.getFollowAnimation(this.task.owner.personalView));
        } else {
            WeShopPersonalCenterView.getStatusView(this.task.owner.personalView).setText(WeShopPersonalCenterView.getHostContext(this.task.owner.personalView).getResources().getString(2131165581) + "TA");
        }
        // The count line is a resource string, then a space, then the member state's count.
        WeShopPersonalCenterView.getCountView(this.task.owner.personalView).setText(WeShopPersonalCenterView.getHostContext(this.task.owner.personalView).getResources().getString(2131165585) + " " + WeShopPersonalCenterView.getMemberState(this.task.owner.personalView).count);
    }
}
