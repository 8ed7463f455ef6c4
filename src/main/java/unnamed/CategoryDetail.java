/*
 * Holds the products parsed from a detail object; a null object leaves an empty list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The products of a category.
 */
public final class CategoryDetail implements Serializable {
    public ArrayList products = new ArrayList();

    public CategoryDetail(JSONObject json) {
        if (json != null) {
            products = ProductInfo.listOf(json, "products");
        }
    }
}
