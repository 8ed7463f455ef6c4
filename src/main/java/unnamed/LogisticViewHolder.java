/*
 * Per-row cache of the four child views found in the logistics row layout, stored as the row's tag
 * by LogisticAdapter.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.view.WeShopLogisticView;

public final class LogisticViewHolder {

    TextView labelView;
    TextView dateView;
    TextView detailView;
    RelativeLayout rowLayout;

    LogisticViewHolder(WeShopLogisticView view) {
    }
}
