/*
 * Posted by the fetch task when a list response is unsuccessful. It applies the status to the list
 * view, then replaces the list's adapter with a one-row SimpleAdapter showing the server message.
 */
package unnamed;

import cn.sxypay.client3007275.view.CListFullView;

import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

final class ListFullMessageUpdater implements Runnable {

    private ListFullFetchTask task;
    private ApiResult2 data;
    private String message;

    ListFullMessageUpdater(ListFullFetchTask task, ApiResult2 data, String message) {
        this.task = task;
        this.data = data;
        this.message = message;
    }

    public final void run() {
        task.listView.applyStatus(data);
        // Show the message as the only list row
        ArrayList arraylist = new ArrayList();
        HashMap hashmap = new HashMap();
        // The "text" key links this map entry to the from-array below, which binds it to the
        // single text view id in the row layout. A null message gives an empty row.
        hashmap.put("text", message);
        arraylist.add(hashmap);
        SimpleAdapter simplelistadapter = new SimpleAdapter(CListFullView.getActivity(task.listView),
            arraylist, 0x7f03003f, new String[] {
                "text"
            }, new int[] {
                0x7f0a0044
            });
        CListFullView.getListView(task.listView).setAdapter(simplelistadapter);
    }
}
