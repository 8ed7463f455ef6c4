package unnamed;

import java.io.Serializable;

/**
 * The short text that a list row shows under a goods item's title.
 */
public final class ProductDetail implements Serializable {
    private String text;

    /**
     * The text is set only here, and there is no setter.
     */
    public ProductDetail(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
