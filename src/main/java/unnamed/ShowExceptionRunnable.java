/*
 * Posted to the evaluation page's handler by SubmitEvaluationTask to show a caught exception's
 * message. It reaches the page through the task's outer listener; an exception with no message
 * passes null.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopEvaluationView;

final class ShowExceptionRunnable implements Runnable
{
    private SubmitEvaluationTask outer;
    private Exception error;
    
    ShowExceptionRunnable(final SubmitEvaluationTask outer, final Exception error) {
        this.outer = outer;
        this.error = error;
    }
    
    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.outer.outer.pageView, WeShopEvaluationView.getHostActivity(this.outer.outer.pageView), this.error.getMessage());
    }
}
