/*
 * Runs on the UI thread after a page arrives and merges the fetched file or folder items into the
 * full list view's accumulated lists. A refresh empties both lists first; otherwise earlier pages
 * are kept. Page 1 gets a new adapter and later pages reuse the current one. It then finishes
 * loading and clears the loading flag.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.CListFullView;

public final class ListFullLoadUpdater implements Runnable {

    private CListFullView listView;

    public ListFullLoadUpdater(CListFullView listView) {
        this.listView = listView;
    }

    public final void run() {
        // Hides the footer that ListScrollListener shows while a next page is fetching; this
        // happens whatever the response holds.
        CListFullView.getFooterView(listView).setVisibility(View.GONE);

        // A refresh starts over, so rows from earlier pages are dropped before the new page is
        // appended.
        if (CListFullView.isRefresh(listView)) {
            CListFullView.getFileItems(listView).clear();
            CListFullView.getFolderItems(listView).clear();
        } else {
            // With a single page and a ListEntryA as the last file row, the current adapter is
            // pointed back at the file list and redrawn before the append. The cast assumes that
            // adapter is a ListFullAdapter.
            if (CListFullView.getFileItems(listView).size() > 0 && CListFullView.getFileItems(listView).get(CListFullView.getFileItems(listView).size() - 1) instanceof ListEntryA &&
                CListFullView.getPageCount(listView) == 1) {

                ListFullAdapter adapter = (ListFullAdapter) CListFullView.getListView(listView).getAdapter();
                adapter.items = CListFullView.getFileItems(listView);
                adapter.notifyDataSetChanged();
            }

            // The same re-point happens for folders when the last folder row is a ListEntryB. Here
            // the current adapter must be a ListFullFolderAdapter.
            if (CListFullView.getFolderItems(listView).size() > 0 && CListFullView.getFolderItems(listView).get(CListFullView.getFolderItems(listView).size() - 1) instanceof ListEntryB &&
                CListFullView.getPageCount(listView) == 1) {

                ListFullFolderAdapter folderAdapter = (ListFullFolderAdapter) CListFullView.getListView(listView).getAdapter();
                folderAdapter.items = CListFullView.getFolderItems(listView);
                folderAdapter.notifyDataSetChanged();
            }
        }

        // File items take precedence: folder items are used only when the response has no file
        // items. If both are empty, only the footer and loading state change.
        if (CListFullView.getListData(listView).fileItems.size() > 0) {
            for (int i = 0; i < CListFullView.getListData(listView).fileItems.size(); i++) {
                CListFullView.getFileItems(listView).add((FileItem) CListFullView.getListData(listView).fileItems.get(i));
            }

            // Page 2 and later redraw the existing adapter over the grown list. Any failure there,
            // such as a wrong adapter type, is swallowed and leaves the list as drawn.
            if (CListFullView.getPageIndex(listView) > 1) {
                try {
                    ListFullAdapter fileAdapter = (ListFullAdapter) CListFullView.getListView(listView).getAdapter();
                    fileAdapter.items = CListFullView.getFileItems(listView);
                    fileAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // Page 1, including a refresh, gets a fresh adapter over the accumulated list,
                // replacing any adapter set earlier.
                CListFullView.getListView(listView).setAdapter(new ListFullAdapter(listView, CListFullView.getActivity(listView),
                    CListFullView.getItemConfig(listView), CListFullView.getFileItems(listView)));
            }
        } else if (CListFullView.getListData(listView).folderItems.size() > 0) {

            for (int i = 0; i < CListFullView.getListData(listView).folderItems.size(); i++) {
                CListFullView.getFolderItems(listView).add((FolderItem) CListFullView.getListData(listView).folderItems.get(i));
            }

            if (CListFullView.getPageIndex(listView) > 1) {
                try {
                    ListFullFolderAdapter folderAdapter = (ListFullFolderAdapter) CListFullView.getListView(listView).getAdapter();
                    folderAdapter.items = CListFullView.getFolderItems(listView);
                    folderAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListFullView.getListView(listView).setAdapter(new ListFullFolderAdapter(listView, CListFullView.getActivity(listView),
                    CListFullView.getItemConfig(listView), CListFullView.getFolderItems(listView)));
            }
        }

        CListFullView.finishLoading(listView);
        // The loading flag is cleared last, so ListScrollListener can request another page only
        // after this update has finished.
        CListFullView.setLoading(listView, false);
    }
}
