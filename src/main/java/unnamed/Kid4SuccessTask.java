package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

/**
 * Applies a kid=4 page on the UI thread. Page 1 replaces the list and later pages append to it.
 */
final class Kid4SuccessTask implements Runnable {
    
    private LoadKid4DataTask task;
    
    private PagedResponse response;
    
    Kid4SuccessTask(LoadKid4DataTask task, PagedResponse response) {
        this.task = task;
        this.response = response;
    }
    
    @Override
    public final void run() {
        // The index is decremented after each removal so the item that shifts into slot i is still
        // checked. Entries whose user has no avatar are removed.
        for (int i = 0; i < this.response.categories.size(); ++i) {
            if (((PostItem) this.response.categories.get(i)).user.avatarUrl == null) {
                this.response.categories.remove(i);
                --i;
            }
        }
        WeShopPersonalCenterView.a(this.task.personalView, this.response.summary.followCount);
        WeShopPersonalCenterView.b(this.task.personalView, this.response.summary.fansCount);
        // When the current page equals the last page, a flag is set on the list view. Otherwise it
        // is cleared.
        if (WeShopPersonalCenterView.d(this.task.personalView) == WeShopPersonalCenterView.e(this.task.personalView)) {
            WeShopPersonalCenterView.f(this.task.personalView).a = true;
        } else {
            WeShopPersonalCenterView.f(this.task.personalView).a = false;
        }
        WeShopPersonalCenterView.g(this.task.personalView).dismiss();
        WeShopPersonalCenterView.a(this.task.personalView, this.response);
        // Pages after the first are appended to the existing list and the existing adapter is
        // refreshed.
        if (WeShopPersonalCenterView.d(this.task.personalView) > 1) {
            WeShopPersonalCenterView.h(this.task.personalView).addAll(this.response.categories);
            WeShopPersonalCenterView.i(this.task.personalView).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.a(this.task.personalView, this.response.categories);
            // On a pending refresh with an adapter already present, its data is swapped in place
            // and the refresh flag is cleared. Otherwise a new adapter is built.
            if (WeShopPersonalCenterView.j(this.task.personalView) && WeShopPersonalCenterView.i(this.task.personalView) != null) {
                WeShopPersonalCenterView.i(this.task.personalView).items = this.response.categories;
                WeShopPersonalCenterView.i(this.task.personalView).notifyDataSetChanged();
                WeShopPersonalCenterView.a(this.task.personalView, false);
            } else {
                WeShopPersonalCenterView.a(this.task.personalView, new PersonalCenterAdapter(this.task.personalView, WeShopPersonalCenterView.getHostContext(this.task.personalView), WeShopPersonalCenterView.h(this.task.personalView)));
                WeShopPersonalCenterView.f(this.task.personalView).setAdapter(WeShopPersonalCenterView.i(this.task.personalView));
            }
        }
        // With an empty list, the empty-state view is shown and the list is hidden.
        if (WeShopPersonalCenterView.h(this.task.personalView).size() > 0) {
            WeShopPersonalCenterView.k(this.task.personalView).setVisibility(View.GONE);
            WeShopPersonalCenterView.f(this.task.personalView).setVisibility(View.VISIBLE);
        } else {
            WeShopPersonalCenterView.k(this.task.personalView).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.f(this.task.personalView).setVisibility(View.GONE);
        }
    }
}
