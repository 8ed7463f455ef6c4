/*
 * Click handler that runs an order item's second action on the order detail adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Runs the second action of a product row.
 */
public final class SecondActionClickListener implements View.OnClickListener {
    private final WeShopOrderDetailAdapter adapter;
    private final OrderItem item;

    public SecondActionClickListener(WeShopOrderDetailAdapter adapter, OrderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Index 1 is the second action, so item.actions must hold at least two entries.
        ActionDispatcher.dispatch(adapter.activity, (ActionItem) item.actions.get(1), null);
    }
}
