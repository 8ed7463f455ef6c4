/*
 * Parses an upload answer from UTF-8 JSON: the status and one UploadedPic with an id for each
 * element of "pics".
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The answer to an uploaded picture: the ids the server gave it.
 */
public final class PicUploadResult {
    public ApiResult2 status;
    public ArrayList pics = new ArrayList();

    public PicUploadResult(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        JSONArray array = json.optJSONArray("pics");
        for (int i = 0; array != null && i < array.length(); i++) {
            UploadedPic pic = new UploadedPic();
            // Only the id is read. A missing id gives 0, and an element that is not an object
            // makes getJSONObject throw.
            pic.id = array.getJSONObject(i).optLong("id");
            pics.add(pic);
        }
    }
}
