package unnamed;

import android.view.View;

/**
 * The left goods of a shop home row: runs its action.
 */
final class LeftProductClickListener implements View.OnClickListener {
    private ShopHomeAdapter adapter;
    private ProductInfo product;

    LeftProductClickListener(ShopHomeAdapter adapter, ProductInfo product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        // Runs the product's action through the adapter's activity, with no extra argument.
        ActionDispatcher.dispatch(adapter.activity, product.action, null);
    }
}
