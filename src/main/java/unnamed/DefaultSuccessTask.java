/*
 * Applies one page of the default tab's response to the personal center view. It copies the follow
 * and fan counts and sets the list's last-page flag. It then either appends the new items to those
 * already held or replaces them, and rebuilds the rows with pairRows. Finally it shows the list or
 * the empty view, depending on whether any items are held.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

final class DefaultSuccessTask implements Runnable {
    
    private LoadDefaultDataTask task;
    
    private PagedResponse response;
    
    DefaultSuccessTask(LoadDefaultDataTask task, PagedResponse response) {
        this.task = task;
        this.response = response;
    }
    
    @Override
    public final void run() {
        WeShopPersonalCenterView.setFollowCount(this.task.personalView, this.response.summary.followCount);
        WeShopPersonalCenterView.setFansCount(this.task.personalView, this.response.summary.fansCount);
        // This comparison runs before setDefaultLast stores the new response, so it uses the value
        // that was held before this page arrived.
        if (WeShopPersonalCenterView.getDefaultPage(this.task.personalView) == WeShopPersonalCenterView.getDefaultLast(this.task.personalView)) {
            WeShopPersonalCenterView.getList(this.task.personalView).lastPageShown = true;
        } else {
            WeShopPersonalCenterView.getList(this.task.personalView).lastPageShown = false;
        }
        WeShopPersonalCenterView.getDialog(this.task.personalView).dismiss();
        WeShopPersonalCenterView.setDefaultLast(this.task.personalView, this.response);
        // From page 2 onward the new items are appended to the held items, and rows are rebuilt
        // from the whole list. The adapter is used here without a null check, so it must already
        // exist.
        if (WeShopPersonalCenterView.getDefaultPage(this.task.personalView) > 1) {
            WeShopPersonalCenterView.getDefaultItems(this.task.personalView).addAll(this.response.items);
            WeShopPersonalCenterView.setDefaultRows(this.task.personalView, WeShopPersonalCenterView.pairRows(this.task.personalView, WeShopPersonalCenterView.getDefaultItems(this.task.personalView)));
            WeShopPersonalCenterView.getDefaultAdapter(this.task.personalView).rows = WeShopPersonalCenterView.getDefaultRows(this.task.personalView);
            WeShopPersonalCenterView.getDefaultAdapter(this.task.personalView).notifyDataSetChanged();
        } else {
            // Page 1 replaces the held items. The adapter is updated only when a refresh is in
            // progress and an adapter exists; otherwise only the held items change.
            WeShopPersonalCenterView.setDefaultItems(this.task.personalView, this.response.items);
            if (WeShopPersonalCenterView.isRefreshing(this.task.personalView) && WeShopPersonalCenterView.getDefaultAdapter(this.task.personalView) != null) {
                WeShopPersonalCenterView.setRefreshing(this.task.personalView, false);
                WeShopPersonalCenterView.setDefaultRows(this.task.personalView, WeShopPersonalCenterView.pairRows(this.task.personalView, this.response.items));
                WeShopPersonalCenterView.getDefaultAdapter(this.task.personalView).rows = WeShopPersonalCenterView.getDefaultRows(this.task.personalView);
                WeShopPersonalCenterView.getDefaultAdapter(this.task.personalView).notifyDataSetChanged();
            }
        }
        // Visibility follows the held item count after this page. For example, an empty first page
        // leaves size 0, so the empty view is shown and the list is hidden.
        if (WeShopPersonalCenterView.getDefaultItems(this.task.personalView).size() > 0) {
            WeShopPersonalCenterView.getList(this.task.personalView).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyView(this.task.personalView).setVisibility(View.GONE);
        } else {
            WeShopPersonalCenterView.getEmptyView(this.task.personalView).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getList(this.task.personalView).setVisibility(View.GONE);
        }
    }
}
