/*
 * Runs on the page handler after the order-finish request succeeds. It shows a toast from a string
 * resource, sets result code 60235 on the host activity and finishes it.
 */
package unnamed;

import android.widget.Toast;

import cn.sxypay.client3007275.view.WeShopEvaluationView;

final class SubmitFinishRunnable implements Runnable
{
    private SubmitEvaluationTask outer;
    
    SubmitFinishRunnable(final SubmitEvaluationTask task) {
        this.outer = task;
    }
    
    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getHostActivity(this.outer.outer.pageView), 2131165189, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getHostActivity(this.outer.outer.pageView).setResult(60235);
        WeShopEvaluationView.getHostActivity(this.outer.outer.pageView).finish();
    }
}
