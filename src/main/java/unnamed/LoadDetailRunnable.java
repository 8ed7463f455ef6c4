package unnamed;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

/**
 * Keeps the user's detail text, when the answer has one, and shows the header again.
 */
final class LoadDetailRunnable implements Runnable {
    private LoadDetailTask task;
    private DetailResponse result;

    LoadDetailRunnable(LoadDetailTask task, DetailResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        // An answer without data keeps the detail already held, so the header is redrawn with the
        // earlier text, not blank.
        if (this.result.data != null) {
            WeShopPersonalCenterView.getMemberState(this.task.personalView).data = this.result.data;
        }
        WeShopPersonalCenterView.loadPersonalCenter(this.task.personalView);
    }
}
