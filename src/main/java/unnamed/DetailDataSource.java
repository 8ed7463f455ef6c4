package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * What the goods detail page's loader reads: whether the shop has a cart, and the flag that the
 * cart badge takes as its hideCount (the loader reads it as goodsId).
 */
public final class DetailDataSource implements Serializable {
    public Config config = new Config();
    public boolean goodsId;

    public static final class Config implements Serializable {
        public boolean cartEnabled;
    }

    public DetailDataSource(JSONObject json) {
        // A null object leaves both flags false.
        if (json != null) {
            // False when config is absent, just as when the key itself is false.
            config.cartEnabled = json.optJSONObject("config") != null && json.optJSONObject("config").optBoolean("cartEnabled");
            goodsId = json.optBoolean("goodsId");
        }
    }
}
