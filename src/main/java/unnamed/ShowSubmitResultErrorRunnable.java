/*
 * Posted by SubmitEvaluationTask when the order-finish request returns a failed StatusInfo; it
 * shows the parsed result's message on the evaluation page from the page handler's thread.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopEvaluationView;

final class ShowSubmitResultErrorRunnable implements Runnable
{
    private ApiResult2 result;
    private SubmitEvaluationTask outer;
    
    ShowSubmitResultErrorRunnable(final SubmitEvaluationTask outer, final ApiResult2 result) {
        this.outer = outer;
        this.result = result;
    }
    
    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.outer.outer.pageView, WeShopEvaluationView.getHostActivity(this.outer.outer.pageView), this.result.message);
    }
}
