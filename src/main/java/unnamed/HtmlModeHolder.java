package unnamed;

import cn.sxypay.client3007275.HtmlModeActivity;

/**
 * Waits until the hint icon task is done, then sets the page up on the UI thread.
 */
public final class HtmlModeHolder implements Runnable {
    final HtmlModeActivity activity;

    public HtmlModeHolder(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // Blocks until the latch opens, so this must not run on the UI thread.
            HtmlModeActivity.getLatch().await();
        } catch (InterruptedException e) {
            // On interrupt, the page is never set up.
            return;
        }
        activity.runOnUiThread(new HtmlModeSetupTask(this));
    }
}
