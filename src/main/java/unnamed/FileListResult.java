/*
 * Parses one page of a file list from UTF-8 JSON bytes into a status, a list of files and a list
 * of folders, each kept in array order, and a page count.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of a file list: its files, its folders and the list's page count.
 */
public final class FileListResult {
    public ApiResult2 status;
    public ArrayList fileItems = new ArrayList();
    public ArrayList folderItems = new ArrayList();
    public int pageCount;

    public FileListResult(byte[] bytes) throws Exception {
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        status = new ApiResult2(json.optJSONObject("StatusInfo"));
        JSONArray files = json.optJSONArray("fileItems");
        // A missing "fileItems" or "folderItems" array leaves that list empty.
        for (int i = 0; files != null && i < files.length(); i++) {
            fileItems.add(new FileItem(files.optJSONObject(i)));
        }
        JSONArray folders = json.optJSONArray("folderItems");
        for (int i = 0; folders != null && i < folders.length(); i++) {
            folderItems.add(new FolderItem(folders.optJSONObject(i)));
        }
        // When "pageCount" is absent the count defaults to 1, so a list without paging reads as a
        // single page.
        pageCount = json.optInt("pageCount", 1);
    }
}
