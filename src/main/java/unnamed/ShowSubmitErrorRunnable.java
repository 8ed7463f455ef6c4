package unnamed;

import cn.sxypay.client3007275.view.WeShopEvaluationView;

/**
 * Shows the server message of a failed comment post.
 */
final class ShowSubmitErrorRunnable implements Runnable
{
    private SubmitEvaluationTask outer;
    private CommentPostResult result;
    
    ShowSubmitErrorRunnable(final SubmitEvaluationTask outer, final CommentPostResult result) {
        this.outer = outer;
        this.result = result;
    }
    
    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.outer.outer.pageView, WeShopEvaluationView.getHostActivity(this.outer.outer.pageView), this.result.status.message);
    }
}
