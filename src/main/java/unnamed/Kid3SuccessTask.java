/*
 * Applies one page of the follows tab response to the personal center view. It copies the follow
 * and fan counts, sets the last-page flag, and appends to or replaces the held follows. It then
 * shows the list or the empty view, depending on whether any follows are held.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

final class Kid3SuccessTask implements Runnable {
    
    private LoadKid3DataTask task;
    
    private PagedResponse response;
    
    Kid3SuccessTask(LoadKid3DataTask task, PagedResponse response) {
        this.task = task;
        this.response = response;
    }
    
    @Override
    public final void run() {
        WeShopPersonalCenterView.setFollowCount(this.task.personalView, this.response.summary.followCount);
        WeShopPersonalCenterView.setFansCount(this.task.personalView, this.response.summary.fansCount);
        // This comparison runs before setFollowsLast stores this response, so it uses the value
        // that was stored before this page.
        if (WeShopPersonalCenterView.getFollowsPage(this.task.personalView) == WeShopPersonalCenterView.getFollowsLast(this.task.personalView)) {
            WeShopPersonalCenterView.getList(this.task.personalView).lastPageShown = true;
        } else {
            WeShopPersonalCenterView.getList(this.task.personalView).lastPageShown = false;
        }
        WeShopPersonalCenterView.getDialog(this.task.personalView).dismiss();
        WeShopPersonalCenterView.setFollowsLast(this.task.personalView, this.response);
        // Later pages append this response's categories to the held follows and notify the
        // existing adapter, which must not be null here.
        if (WeShopPersonalCenterView.getFollowsPage(this.task.personalView) > 1) {
            WeShopPersonalCenterView.getFollows(this.task.personalView).addAll(this.response.categories);
            WeShopPersonalCenterView.getFollowsAdapter(this.task.personalView).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setFollows(this.task.personalView, this.response.categories);
            // On page 1, during a refresh with an existing adapter, the adapter's items are set to
            // the new categories. Otherwise a new PersonalCenterAdapter is built over the held
            // follows and set on the list.
            if (WeShopPersonalCenterView.isRefreshing(this.task.personalView) && WeShopPersonalCenterView.getFollowsAdapter(this.task.personalView) != null) {
                WeShopPersonalCenterView.getFollowsAdapter(this.task.personalView).items = this.response.categories;
                WeShopPersonalCenterView.getFollowsAdapter(this.task.personalView).notifyDataSetChanged();
                WeShopPersonalCenterView.setRefreshing(this.task.personalView, false);
            } else {
                WeShopPersonalCenterView.setFollowsAdapter(this.task.personalView, new PersonalCenterAdapter(this.task.personalView, WeShopPersonalCenterView.getHostContext(this.task.personalView), WeShopPersonalCenterView.getFollows(this.task.personalView)));
                WeShopPersonalCenterView.getList(this.task.personalView).setAdapter(WeShopPersonalCenterView.getFollowsAdapter(this.task.personalView));
            }
        }
        // For example, a first page with no categories leaves size 0, so the list is hidden and
        // the empty view is shown.
        if (WeShopPersonalCenterView.getFollows(this.task.personalView).size() > 0) {
            WeShopPersonalCenterView.getList(this.task.personalView).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyView(this.task.personalView).setVisibility(View.GONE);
        } else {
            WeShopPersonalCenterView.getList(this.task.personalView).setVisibility(View.GONE);
            WeShopPersonalCenterView.getEmptyView(this.task.personalView).setVisibility(View.VISIBLE);
        }
    }
}
