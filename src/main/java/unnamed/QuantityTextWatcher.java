/*
 * Copies a cart row's quantity field into its item's amount after each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the quantity typed into a cart row as the item's amount.
 */
final class QuantityTextWatcher implements TextWatcher {
    private CartItem item;

    QuantityTextWatcher(CartListAdapter adapter, CartItem item) {
        this.item = item;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The raw text is stored unparsed, so a cleared field leaves an empty string as the
        // amount.
        item.amount = s.toString();
    }
}
