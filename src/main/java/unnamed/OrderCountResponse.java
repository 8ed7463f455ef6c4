/*
 * Parses the status and five order counts, one per order state, from a UTF-8 JSON answer.
 */
package unnamed;


import org.json.JSONObject;

/**
 * The numbers of the user's orders in each of the five states.
 */
public final class OrderCountResponse {
    public ApiResult2 status;
    public int firstCount;
    public int secondCount;
    public int thirdCount;
    public int fourthCount;
    public int fifthCount;

    public OrderCountResponse(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        // Each count falls back to 0 when its key is missing, so an answer without counts reads as
        // no orders.
        firstCount = json.optInt("firstCount");
        secondCount = json.optInt("secondCount");
        thirdCount = json.optInt("thirdCount");
        fourthCount = json.optInt("fourthCount");
        fifthCount = json.optInt("fifthCount");
    }
}
