package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The state of an order row as the server words it.
 */
public final class OrderStatus implements Serializable {
    private String text = "";

    public OrderStatus(JSONObject json) {
        // A null object keeps text at "", so getText never returns null.
        if (json != null) {
            text = json.optString("text");
        }
    }

    public String getText() {
        return text;
    }
}
