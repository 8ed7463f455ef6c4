package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Which page of a list an answer holds, and how many pages there are.
 */
public final class Paging implements Serializable {
    public int pageIndex;
    public int pageCount;

    /**
     * json must not be null; use of() when the answer may lack paging.
     */
    public Paging(JSONObject json) {
        // Missing counts read as 0.
        pageIndex = json.optInt("pageIndex");
        pageCount = json.optInt("pageCount");
    }

    /** The answer's paging, or null when it has none. */
    static Paging of(JSONObject json) {
        JSONObject paging = json.optJSONObject("paging");
        return paging == null ? null : new Paging(paging);
    }
}
