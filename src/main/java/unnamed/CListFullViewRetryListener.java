/*
 * Refresh listener whose only effect is the same static reload of the stored full list view that
 * the reload listener performs.
 */
package unnamed;

import cn.sxypay.client3007275.view.CListFullView;

public final class CListFullViewRetryListener implements RefreshListener {

    private CListFullView listView;

    public CListFullViewRetryListener(CListFullView listView) {
        this.listView = listView;
    }

    @Override
    public final void onRefresh() {
        CListFullView.reload(listView);
    }
}
