/*
 * Refresh listener that reloads the stored full list view through the view's static reload each
 * time a refresh is requested.
 */
package unnamed;

import cn.sxypay.client3007275.view.CListFullView;

public final class CListFullViewReloadListener implements RefreshListener {

    private CListFullView listView;

    public CListFullViewReloadListener(CListFullView listView) {
        this.listView = listView;
    }

    @Override
    public final void onRefresh() {
        CListFullView.reload(listView);
    }
}
