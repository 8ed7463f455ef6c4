/*
 * Refresh listener that reloads the stored image-text grid view through the view's static reload
 * whenever a refresh is requested.
 */
package unnamed;

import cn.sxypay.client3007275.view.CListGridImgTxtView;

public final class GridRefreshListener implements RefreshListener {

    private CListGridImgTxtView gridView;

    public GridRefreshListener(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onRefresh() {
        CListGridImgTxtView.reload(gridView);
    }
}
