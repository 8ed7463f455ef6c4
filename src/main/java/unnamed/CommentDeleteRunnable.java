package unnamed;

import cn.sxypay.client3007275.view.WeShopCommentListView;

/**
 * Background task that calls deleteComment. On success it starts the fade-out; on failure it shows
 * the server message, or the network message when the call fails.
 */
final class CommentDeleteRunnable implements Runnable {
    final CommentDeleteListener holder;
    
    CommentDeleteRunnable(CommentDeleteListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            // This is a network call, so it has to stay off the UI thread; every result that
            // touches the UI is posted back.
            ApiResult2 result = ApiClient.deleteComment(holder.adapter.activity,
                    holder.comment.id);
            if (!result.success) {
                WeShopCommentListView.getHandler(holder.adapter.view).post(
                        new CommentDeleteFailRunnable(this, result));
                // Returns here so that a failed delete never starts the fade-out.
                return;
            }
            WeShopCommentListView.getHandler(holder.adapter.view).post(
                    new CommentRemoveAnimRunnable(this));

        } catch (Exception exception) {
            exception.printStackTrace();
            // Any exception, from the call or from its parse, shows the generic network message
            // instead.
            WeShopCommentListView.getHandler(holder.adapter.view).post(() -> WeShopCommentListView.showMessage(holder.adapter.view,
                    holder.adapter.activity, holder.adapter.activity.getString(R.string.m199)));
        }
    }
}
