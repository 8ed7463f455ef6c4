/*
 * Background fetch for a full list view. It marks the view as loading, requests the current page
 * from the view's list URL with its extra parameter, and stores the parsed result in the view. An
 * unsuccessful status is posted to the UI handler as a message, and success goes to the view's
 * data-loaded hook.
 */
package unnamed;

import cn.sxypay.client3007275.view.CListFullView;

public final class ListFullFetchTask implements Runnable {

    final CListFullView listView;

    public ListFullFetchTask(CListFullView listView) {
        this.listView = listView;
    }

    public final void run() {
        CListFullView.setLoading(listView, true);
        try {
            CListFullView.setListData(listView, ApiClient.fetchList(CListFullView.getActivity(listView),
                CListFullView.getListUrl(listView), "", CListFullView.getPageIndex(listView),
                0, CListFullView.getExtraParam(listView)));
            // The first-load flag is cleared as soon as any response arrives, successful or not.
            CListFullView.setFirstLoad(listView, false);

            if (!CListFullView.getListData(listView).status.success) {
                ApiResult2 apiResult = CListFullView.getListData(listView).status;
                String message = CListFullView.getListData(listView).status.message;
                CListFullView.getUiHandler(listView).post(new ListFullMessageUpdater(this, apiResult, message));
            } else {
                CListFullView.onDataLoaded(listView);
            }
        } catch (Exception e) {
            // Any exception, from the network or from parsing, clears the loading flag so a later
            // scroll or refresh can fetch again, then posts the error to the UI thread.
            CListFullView.setLoading(listView, false);
            CListFullView.getUiHandler(listView).post(new ListFullErrorUpdater(this, e));
        }
    }
}
