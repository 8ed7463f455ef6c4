/*
 * Wraps a post's pictures, read as products from the JSON "pictures" array; a null object leaves
 * the list empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The pictures of a post.
 */
public final class PostPhotos implements Serializable {
    public ArrayList pictures = new ArrayList();

    public PostPhotos(JSONObject json) {
        if (json != null) {
            pictures = ProductInfo.listOf(json, "pictures");
        }
    }
}
