/*
 * Click listener for a product row that hands the item's first action, with the adapter's
 * activity, to ActionDispatcher.
 */
package unnamed;

import android.view.View;

/**
 * Runs the first action of a product row.
 */
public final class FirstActionClickListener implements View.OnClickListener {
    private final WeShopOrderDetailAdapter adapter;
    private final OrderItem item;

    public FirstActionClickListener(WeShopOrderDetailAdapter adapter, OrderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Takes element 0 of item.actions, so the row must hold at least one action or get throws.
        ActionDispatcher.dispatch(adapter.activity, (ActionItem) item.actions.get(0), null);
    }
}
