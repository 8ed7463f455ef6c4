/*
 * Opens the link set in MyApplication.serviceSourceId. A null or empty id shows a toast and
 * returns; otherwise an ActionItem with action id 20, type 10 and that source id goes to
 * ActionDispatcher.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.sxypay.client3007275.MyApplication;
import cn.sxypay.client3007275.view.WeShopLoginView;

public final class ServiceLinkClickListener implements View.OnClickListener {
    private WeShopLoginView loginView;

    public ServiceLinkClickListener(WeShopLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public final void onClick(View view) {
        // Checking for null before equals avoids calling equals on a null id.
        if (MyApplication.serviceSourceId == null || MyApplication.serviceSourceId.equals("")) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), WeShopLoginView.getActivity(this.loginView).getResources().getString(2131165387), Toast.LENGTH_SHORT).show();
            return;
        }
        ActionItem actionItem = new ActionItem();
        actionItem.actionId = 20;
        actionItem.actionType = 10;
        actionItem.sourceId = MyApplication.serviceSourceId;
        ActionDispatcher.dispatch(WeShopLoginView.getActivity(this.loginView), actionItem, null);
    }
}
