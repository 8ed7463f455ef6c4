/*
 * Parses a server answer from UTF-8 JSON bytes into a status, a flag and a list of CityInfo
 * entries. Bad bytes or bad JSON make the constructor throw.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The regions under one parent: the status, whether there are any, and the regions.
 */
public final class CityListResponse implements Serializable {
    public ApiResult2 status;
    public boolean hasCities;
    public ArrayList cities = new ArrayList();

    public CityListResponse(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        hasCities = json.optBoolean("hasCities");
        JSONArray array = json.optJSONArray("cities");
        // An absent "cities" array leaves the list empty. A missing id or name in an entry becomes
        // 0 or "" through optInt and optString.
        for (int i = 0; array != null && i < array.length(); i++) {
            CityInfo city = new CityInfo();
            city.id = array.getJSONObject(i).optInt("id");
            city.name = array.getJSONObject(i).optString("name");
            cities.add(city);
        }
    }
}
