package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

/**
 * Applies a kid=3 page on the UI thread. Unlike kid=4, it does not drop items that have no avatar.
 */
final class Kid3SuccessTask implements Runnable {
    
    private LoadKid3DataTask task;
    
    private PagedResponse response;
    
    Kid3SuccessTask(LoadKid3DataTask task, PagedResponse response) {
        this.task = task;
        this.response = response;
    }
    
    @Override
    public final void run() {
        WeShopPersonalCenterView.c(this.task.personalView, this.response.summary.followCount);
        WeShopPersonalCenterView.d(this.task.personalView, this.response.summary.fansCount);
        // When the current page equals the last page, a flag is set on the list view. Otherwise it
        // is cleared.
        if (WeShopPersonalCenterView.m(this.task.personalView) == WeShopPersonalCenterView.n(this.task.personalView)) {
            WeShopPersonalCenterView.f(this.task.personalView).a = true;
        } else {
            WeShopPersonalCenterView.f(this.task.personalView).a = false;
        }
        WeShopPersonalCenterView.g(this.task.personalView).dismiss();
        WeShopPersonalCenterView.b(this.task.personalView, this.response);
        // Pages after the first append to the existing list. Page 1 replaces it.
        if (WeShopPersonalCenterView.m(this.task.personalView) > 1) {
            WeShopPersonalCenterView.o(this.task.personalView).addAll(this.response.categories);
            WeShopPersonalCenterView.p(this.task.personalView).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.b(this.task.personalView, this.response.categories);
            // A pending refresh with an existing adapter reuses that adapter and clears the
            // refresh flag. Otherwise a new adapter is set.
            if (WeShopPersonalCenterView.j(this.task.personalView) && WeShopPersonalCenterView.p(this.task.personalView) != null) {
                WeShopPersonalCenterView.p(this.task.personalView).items = this.response.categories;
                WeShopPersonalCenterView.p(this.task.personalView).notifyDataSetChanged();
                WeShopPersonalCenterView.a(this.task.personalView, false);
            } else {
                WeShopPersonalCenterView.b(this.task.personalView, new PersonalCenterAdapter(this.task.personalView, WeShopPersonalCenterView.getHostContext(this.task.personalView), WeShopPersonalCenterView.o(this.task.personalView)));
                WeShopPersonalCenterView.f(this.task.personalView).setAdapter(WeShopPersonalCenterView.p(this.task.personalView));
            }
        }
        // The visible view depends on whether the merged list is empty.
        if (WeShopPersonalCenterView.o(this.task.personalView).size() > 0) {
            WeShopPersonalCenterView.f(this.task.personalView).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.k(this.task.personalView).setVisibility(View.GONE);
        } else {
            WeShopPersonalCenterView.f(this.task.personalView).setVisibility(View.GONE);
            WeShopPersonalCenterView.k(this.task.personalView).setVisibility(View.VISIBLE);
        }
    }
}
