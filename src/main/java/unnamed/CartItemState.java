package unnamed;

import java.io.Serializable;

/**
 * The state of a cart group, as the server names it.
 */
public final class CartItemState implements Serializable {
    private String label;

    /**
     * Keeps the label as given; only this package can create one.
     */
    CartItemState(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
