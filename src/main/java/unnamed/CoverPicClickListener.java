/*
 * Click handler on the evaluation page. When the page's cover list has at least one entry, it
 * opens BaseActivity for a result, passing the first cover entry, an action of type 200007 and the
 * currently selected pictures. When the list is empty, it posts ShowHintRunnable to the page's
 * handler instead. The reply comes back under request code 60234, which PicSelectResultHandler
 * checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopEvaluationView;

import java.io.Serializable;

public final class CoverPicClickListener implements View.OnClickListener
{
    /**
     * Package-private so ShowHintRunnable can reach the page.
     */
    final WeShopEvaluationView pageView;
    
    public CoverPicClickListener(final WeShopEvaluationView pageView) {
        this.pageView = pageView;
    }
    
    @Override
    public final void onClick(final View view) {
        if (WeShopEvaluationView.getCoverList(this.pageView).size() > 0) {
            final Intent intent = new Intent(WeShopEvaluationView.getHostActivity(this.pageView), BaseActivity.class);
            final ActionItem actionItem = new ActionItem();
            actionItem.actionType = 200007;
            intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverList(this.pageView).get(0));
            intent.putExtra("ActionItem", actionItem);
            intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.pageView));
            WeShopEvaluationView.getHostActivity(this.pageView).startActivityForResult(intent, 60234);
        }
        else {
            WeShopEvaluationView.getHandler(this.pageView).post(new ShowHintRunnable(this));
        }
    }
}
