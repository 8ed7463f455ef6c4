package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

/**
 * Applies a default page on the UI thread using items, not categories.
 */
final class DefaultSuccessTask implements Runnable {
    
    private LoadDefaultDataTask task;
    
    private PagedResponse response;
    
    DefaultSuccessTask(LoadDefaultDataTask task, PagedResponse response) {
        this.task = task;
        this.response = response;
    }
    
    @Override
    public final void run() {
        WeShopPersonalCenterView.g(this.task.personalView, this.response.summary.followCount);
        WeShopPersonalCenterView.h(this.task.personalView, this.response.summary.fansCount);
        if (WeShopPersonalCenterView.v(this.task.personalView) == WeShopPersonalCenterView.w(this.task.personalView)) {
            WeShopPersonalCenterView.f(this.task.personalView).a = true;
        } else {
            WeShopPersonalCenterView.f(this.task.personalView).a = false;
        }
        WeShopPersonalCenterView.g(this.task.personalView).dismiss();
        WeShopPersonalCenterView.d(this.task.personalView, this.response);
        // Later pages append the items, derive the data again from the whole list, and push it to
        // the existing adapter.
        if (WeShopPersonalCenterView.v(this.task.personalView) > 1) {
            WeShopPersonalCenterView.x(this.task.personalView).addAll(this.response.items);
            // The adapter gets the derived data, not the raw list.
            WeShopPersonalCenterView.e(this.task.personalView, WeShopPersonalCenterView.d(this.task.personalView, WeShopPersonalCenterView.x(this.task.personalView)));
            WeShopPersonalCenterView.y(this.task.personalView).d = WeShopPersonalCenterView.z(this.task.personalView);
            WeShopPersonalCenterView.y(this.task.personalView).notifyDataSetChanged();
        } else {
            // The list is replaced on page 1.
            WeShopPersonalCenterView.f(this.task.personalView, this.response.items);
            // Without a pending refresh and an adapter, page 1 updates no adapter here.
            if (WeShopPersonalCenterView.j(this.task.personalView) && WeShopPersonalCenterView.y(this.task.personalView) != null) {
                WeShopPersonalCenterView.a(this.task.personalView, false);
                WeShopPersonalCenterView.e(this.task.personalView, WeShopPersonalCenterView.d(this.task.personalView, this.response.items));
                WeShopPersonalCenterView.y(this.task.personalView).d = WeShopPersonalCenterView.z(this.task.personalView);
                WeShopPersonalCenterView.y(this.task.personalView).notifyDataSetChanged();
            }
        }
        // The empty-state check uses the item list that was just stored.
        if (WeShopPersonalCenterView.x(this.task.personalView).size() > 0) {
            WeShopPersonalCenterView.f(this.task.personalView).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.k(this.task.personalView).setVisibility(View.GONE);
        } else {
            WeShopPersonalCenterView.k(this.task.personalView).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.f(this.task.personalView).setVisibility(View.GONE);
        }
    }
}
