package unnamed;

import org.json.JSONObject;

/**
 * A file of a file list: a folder entry with a summary line.
 */
public class FileItem extends FolderItem {
    public String summary = "";

    public FileItem(JSONObject json) {
        // The inherited fields are read first, and summary reads empty when absent.
        super(json);
        summary = json.optString("summary");
    }
}
