/*
 * Applies one page of the fans tab response to the personal center view. Entries whose user has no
 * avatar URL are dropped first. Then the counts are copied, the last-page flag is set, and the
 * held fans are appended to or replaced. Finally the list or the empty view is shown, depending on
 * whether any fans are held.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

final class Kid4SuccessTask implements Runnable {
    
    private LoadKid4DataTask task;
    
    private PagedResponse response;
    
    Kid4SuccessTask(LoadKid4DataTask task, PagedResponse response) {
        this.task = task;
        this.response = response;
    }
    
    @Override
    public final void run() {
        // Removing an entry in place shifts the later entries down, so i is stepped back to check
        // the entry that moved into slot i. For example, with [a, b] where a lacks an avatar, a is
        // removed at i 0, i becomes -1, the loop raises it to 0, and b is checked next.
        for (int i = 0; i < this.response.categories.size(); ++i) {
            // Each entry is cast to PostItem, and its user must be non-null.
            if (((PostItem) this.response.categories.get(i)).user.avatarUrl == null) {
                this.response.categories.remove(i);
                --i;
            }
        }
        WeShopPersonalCenterView.setFollowCount(this.task.personalView, this.response.summary.followCount);
        WeShopPersonalCenterView.setFansCount(this.task.personalView, this.response.summary.fansCount);
        // This comparison runs before setFansLast stores this response, so it uses the value that
        // was held before this page.
        if (WeShopPersonalCenterView.getFansPage(this.task.personalView) == WeShopPersonalCenterView.getFansLast(this.task.personalView)) {
            WeShopPersonalCenterView.getList(this.task.personalView).lastPageShown = true;
        } else {
            WeShopPersonalCenterView.getList(this.task.personalView).lastPageShown = false;
        }
        WeShopPersonalCenterView.getDialog(this.task.personalView).dismiss();
        WeShopPersonalCenterView.setFansLast(this.task.personalView, this.response);
        // Later pages append to the held fans and notify the existing adapter. Page 1 either sets
        // a refreshing adapter's items to the new categories or builds a new PersonalCenterAdapter
        // over the held fans.
        if (WeShopPersonalCenterView.getFansPage(this.task.personalView) > 1) {
            WeShopPersonalCenterView.getFans(this.task.personalView).addAll(this.response.categories);
            WeShopPersonalCenterView.getFansAdapter(this.task.personalView).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setFans(this.task.personalView, this.response.categories);
            if (WeShopPersonalCenterView.isRefreshing(this.task.personalView) && WeShopPersonalCenterView.getFansAdapter(this.task.personalView) != null) {
                WeShopPersonalCenterView.getFansAdapter(this.task.personalView).items = this.response.categories;
                WeShopPersonalCenterView.getFansAdapter(this.task.personalView).notifyDataSetChanged();
                WeShopPersonalCenterView.setRefreshing(this.task.personalView, false);
            } else {
                WeShopPersonalCenterView.setFansAdapter(this.task.personalView, new PersonalCenterAdapter(this.task.personalView, WeShopPersonalCenterView.getHostContext(this.task.personalView), WeShopPersonalCenterView.getFans(this.task.personalView)));
                WeShopPersonalCenterView.getList(this.task.personalView).setAdapter(WeShopPersonalCenterView.getFansAdapter(this.task.personalView));
            }
        }
        if (WeShopPersonalCenterView.getFans(this.task.personalView).size() > 0) {
            WeShopPersonalCenterView.getEmptyView(this.task.personalView).setVisibility(View.GONE);
            WeShopPersonalCenterView.getList(this.task.personalView).setVisibility(View.VISIBLE);
        } else {
            WeShopPersonalCenterView.getEmptyView(this.task.personalView).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getList(this.task.personalView).setVisibility(View.GONE);
        }
    }
}
