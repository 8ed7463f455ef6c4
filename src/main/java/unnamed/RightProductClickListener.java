package unnamed;

import android.view.View;

/**
 * The right goods of a shop home row: runs its action.
 */
final class RightProductClickListener implements View.OnClickListener {
    private ShopHomeAdapter adapter;
    private ProductInfo product;

    RightProductClickListener(ShopHomeAdapter adapter, ProductInfo product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        // The product is fixed when the listener is made, so a rebound row needs a new listener.
        ActionDispatcher.dispatch(adapter.activity, product.action, null);
    }
}
