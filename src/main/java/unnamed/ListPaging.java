package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Which page of a list an answer holds, of how many.
 */
public final class ListPaging implements Serializable {
    public int pageIndex;
    public int pageCount;

    /**
     * Either count missing from the answer is read as 0.
     */
    public ListPaging(JSONObject json) {
        pageIndex = json.optInt("pageIndex");
        pageCount = json.optInt("pageCount");
    }
}
