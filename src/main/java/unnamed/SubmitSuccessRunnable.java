/*
 * Runs on the page handler after a comment-only post succeeds. It shows the same toast as
 * SubmitFinishRunnable but finishes the host activity with result code 222.
 */
package unnamed;

import android.widget.Toast;

import cn.sxypay.client3007275.view.WeShopEvaluationView;

final class SubmitSuccessRunnable implements Runnable
{
    private SubmitEvaluationTask outer;
    
    SubmitSuccessRunnable(final SubmitEvaluationTask task) {
        this.outer = task;
    }
    
    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getHostActivity(this.outer.outer.pageView), 2131165189, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getHostActivity(this.outer.outer.pageView).setResult(222);
        WeShopEvaluationView.getHostActivity(this.outer.outer.pageView).finish();
    }
}
