/*
 * Opens the link set in MyApplication.secondarySourceId. If that id is null or empty, a toast is
 * shown instead; otherwise an ActionItem with action id 20, type 10 and that source id is passed
 * to ActionDispatcher.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.sxypay.client3007275.MyApplication;
import cn.sxypay.client3007275.view.WeShopLoginView;

public final class SecondaryLinkClickListener implements View.OnClickListener {
    private WeShopLoginView loginView;

    public SecondaryLinkClickListener(WeShopLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public final void onClick(View view) {
        // The null check comes first, so equals is never called on null.
        if (MyApplication.secondarySourceId == null || MyApplication.secondarySourceId.equals("")) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), WeShopLoginView.getActivity(this.loginView).getResources().getString(2131165387), Toast.LENGTH_SHORT).show();
            return;
        }
        ActionItem actionItem = new ActionItem();
        actionItem.actionId = 20;
        actionItem.actionType = 10;
        actionItem.sourceId = MyApplication.secondarySourceId;
        ActionDispatcher.dispatch(WeShopLoginView.getActivity(this.loginView), actionItem, null);
    }
}
