package unnamed;

import java.io.Serializable;

/**
 * An amount of money, shown with the currency sign and two decimals.
 */
public final class Price implements Serializable {
    public double value;

    public Price(double value) {
        this.value = value;
    }

    public String format() {
        // The default locale sets the decimal mark, so 3.5 gives "¥3.50" or "¥3,50".
        return String.format("¥%.2f", value);
    }
}
