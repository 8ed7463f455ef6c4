/*
 * Posted by CoverPicClickListener when the page has no cover entry; it shows a fixed string
 * resource through the evaluation page's showMessage, using the page's host activity.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopEvaluationView;

final class ShowHintRunnable implements Runnable
{
    private CoverPicClickListener listener;
    
    ShowHintRunnable(final CoverPicClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.listener.pageView, WeShopEvaluationView.getHostActivity(this.listener.pageView), WeShopEvaluationView.getHostActivity(this.listener.pageView).getString(2131165383));
    }
}
