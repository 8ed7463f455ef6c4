/*
 * Callback that reloads the evaluation page's data. It passes the page's album folder as read at
 * callback time, not as it was when the callback was built.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopEvaluationView;

public final class EvaluationRefreshCallback implements Callback
{
    private WeShopEvaluationView pageView;
    
    public EvaluationRefreshCallback(final WeShopEvaluationView pageView) {
        this.pageView = pageView;
    }
    
    @Override
    public final void onCallback() {
        WeShopEvaluationView.loadData(this.pageView, WeShopEvaluationView.getAlbumFolder(this.pageView));
    }
}
