/*
 * Callback that tells the full list view its loading has finished, through the view's static
 * finishLoading on the stored instance.
 */
package unnamed;

import cn.sxypay.client3007275.view.CListFullView;

public final class ListRefreshCallback implements Callback {

    private CListFullView listView;

    public ListRefreshCallback(CListFullView listView) {
        this.listView = listView;
    }

    @Override
    public final void onCallback() {
        CListFullView.finishLoading(listView);
    }
}
