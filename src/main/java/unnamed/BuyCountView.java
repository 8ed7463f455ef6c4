package unnamed;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

/**
 * The number of pieces to buy; anything but a positive number counts as one.
 */
public final class BuyCountView extends EditText {

    public BuyCountView(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setText("1");
    }

    public int getCount() {
        try {
            // Zero and negatives become 1; empty text or a number too large for int falls to the
            // catch.
            return Math.max(1, Integer.parseInt(getText().toString()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
