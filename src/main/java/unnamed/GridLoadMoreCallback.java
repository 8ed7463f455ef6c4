/*
 * Callback that hands the grid view's current item list to its grid adapter, so the grid shows
 * whatever items the view holds at call time.
 */
package unnamed;

import cn.sxypay.client3007275.view.CListGridImgTxtView;

public final class GridLoadMoreCallback implements Callback {

    private CListGridImgTxtView gridView;

    public GridLoadMoreCallback(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onCallback() {
        CListGridImgTxtView.getGridAdapter(gridView).setItems(CListGridImgTxtView.getItems(gridView));
    }
}
