package unnamed;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

/**
 * Shows a successful follow on the personal-center screen on the UI thread.
 */
final class FollowUserUpdater implements Runnable
{
    private DetailResponse result;
    private FollowUserRunnable outer;
    
    /**
     * The runnable is held only to reach its view.
     */
    FollowUserUpdater(final FollowUserRunnable outer, final DetailResponse result) {
        this.outer = outer;
        this.result = result;
    }
    
    @Override
    public final void run() {
        // This runs only after a successful follow result, so the member state is marked changed
        // here.
        WeShopPersonalCenterView.getMemberState(this.outer.view).updated = true;
        // The label shows the counter's value after it is increased.
        WeShopPersonalCenterView.getCountView(this.outer.view).setText(WeShopPersonalCenterView.getHostContext(this.outer.view).getResources().getString(2131165585) + " " + ++WeShopPersonalCenterView.getMemberState(this.outer.view).count);
        // The status label gets a fixed string resource, whatever the response holds.
        WeShopPersonalCenterView.getStatusView(this.outer.view).setText(WeShopPersonalCenterView.getHostContext(this.outer.view).getResources().getString(2131165587));
        // Stored data is replaced only when the response carries data, so a null keeps the old
        // value.
        if (this.result.data != null) {
            WeShopPersonalCenterView.getMemberState(this.outer.view).data = this.result.data;
        }
    }
}
