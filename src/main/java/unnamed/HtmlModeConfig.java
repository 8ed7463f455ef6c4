package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * How an HTML mode page is shown: its address, whether the floating controls show and may be
 * dragged, the hint icon, what a tap on it does (mode 0) and the actions it runs.
 */
public final class HtmlModeConfig implements Serializable {
    public ApiResult2 status;
    public String url = "";
    public boolean showControls;
    public boolean active;
    public int mode;
    public String iconUrl = "";
    public ArrayList items = new ArrayList();

    /**
     * The bytes are read as UTF-8 and malformed JSON throws. Missing keys give "", false or 0.
     */
    public HtmlModeConfig(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        url = json.optString("url");
        showControls = json.optBoolean("showControls");
        active = json.optBoolean("active");
        mode = json.optInt("mode");
        iconUrl = json.optString("iconUrl");
        // items is the status's action list itself, not a copy, and it replaces the empty default.
        items = status.actions;
    }
}
