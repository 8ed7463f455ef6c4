package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A picture an action page row shows: the source the viewer loads it by.
 */
public final class ImageItem implements Serializable {
    public String sourceId = "";

    public ImageItem(JSONObject json) {
        // A missing key gives an empty sourceId rather than null.
        sourceId = json.optString("sourceId");
    }
}
