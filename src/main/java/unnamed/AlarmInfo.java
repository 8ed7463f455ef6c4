package unnamed;

import org.json.JSONObject;

/**
 * A new message from the server: where it comes from, what it opens and the id to ask after next.
 */
public final class AlarmInfo {
    public ApiResult2 status;
    public int scid;
    public int softId;
    public int zhuiType;
    public int zhuiId;
    public long newLastId;
    public String newContent = "";

    /**
     * Leaves status null and every field at 0 or blank.
     */
    public AlarmInfo() {
    }

    public AlarmInfo(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        // Absent fields read as 0 or blank.
        scid = json.optInt("scid");
        softId = json.optInt("softId");
        zhuiType = json.optInt("zhuiType");
        zhuiId = json.optInt("zhuiId");
        newLastId = json.optLong("newLastId");
        newContent = json.optString("newContent");
    }
}
