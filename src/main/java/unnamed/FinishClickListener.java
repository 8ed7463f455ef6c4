/*
 * Click callback that sets result code 1 on the finish view's activity, which is the same code the
 * back-key handler sets.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopFinishView;

public final class FinishClickListener implements ClickCallback {

    private WeShopFinishView view;

    public FinishClickListener(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onClick() {
        WeShopFinishView.getActivity(this.view).setResult(1);
    }
}
