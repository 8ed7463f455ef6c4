/*
 * Merges the last fetched comment page into the view's shared comment list and refreshes the list.
 * During a refresh the list is emptied first. Page numbers above 1 reuse the existing adapter,
 * while page 1 gets a new CommentAdapter over that same list. The runnable ends by clearing the
 * loading flag.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentListAppendRunnable implements Runnable {
    private WeShopCommentListView view;

    public CommentListAppendRunnable(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        Iterator i;
        // Clearing first makes a refresh replace the rows instead of adding page 1 after the old
        // ones.
        if (WeShopCommentListView.isRefreshing(view)) {
            WeShopCommentListView.getComments(view).clear();
        }
        if (WeShopCommentListView.getCommentPage(view).comments.size() > 0) {
            for (i = WeShopCommentListView.getCommentPage(view).comments.iterator(); i.hasNext(); ) {
                Comment comment = (Comment) i.next();
                WeShopCommentListView.getComments(view).add(comment);
            }
            // Later pages only need a notify, since the adapter holds this very list. For page 1 a
            // new adapter is created and set on the list view.
            if (WeShopCommentListView.getPageNumber(view) > 1) {
                WeShopCommentListView.getAdapter(view).notifyDataSetChanged();
            } else {
                WeShopCommentListView.setAdapter(view,
                        new CommentAdapter(view,
                                WeShopCommentListView.getActivity(view),
                                WeShopCommentListView.getAdapterConfig(view),
                                WeShopCommentListView.getComments(view)));
                WeShopCommentListView.getListView(view).setAdapter(
                        WeShopCommentListView.getAdapter(view));
            }
        } else if (WeShopCommentListView.getAdapter(view) != null) {
            // An empty page after a refresh has cleared the list, which the adapter must be told.
            WeShopCommentListView.getAdapter(view).notifyDataSetChanged();
        }
        WeShopCommentListView.setLoading(view, false);
    }
}
