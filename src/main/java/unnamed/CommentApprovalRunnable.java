/*
 * Worker-thread body of the approval request. It builds the approval URL for one comment id,
 * fetches and parses the JSON reply, and posts one of three runnables to the view's handler, so
 * the dialog and toasts are handled there and not on this thread.
 */
package unnamed;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopCommentListView;

final class CommentApprovalRunnable implements Runnable {
    final CommentApprovalClickListener parent;

    CommentApprovalRunnable(CommentApprovalClickListener listener) {
        parent = listener;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = parent.adapter.activity;
            long commentId = parent.comment.id;
            // The URL is the base URL, then the WsCommentApproval path with the configured
            // extension, then "?commentId=" and the id, then the common parameters; an id of 15
            // gives "?commentId=15" before those parameters.
            String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/item/WsCommentApproval."
                    + UrlConfig.extension
                    + (new StringBuilder())
                    .append("?commentId=").append(commentId).append(UrlConfig.getCommonParams(activity))
                    .toString();
            // The reply bytes are read as UTF-8 JSON, and only its StatusInfo object feeds
            // ApiResult2. A missing key or bad JSON throws and goes to the catch.
            ApiResult2 result = new ApiResult2(new org.json.JSONObject(new String(
                    HttpClient.request(activity, url, 0, true, false), "UTF-8")).getJSONObject("StatusInfo"));
            if (result.success) {
                WeShopCommentListView.getHandler(parent.adapter.view).post(
                        new CommentApprovalSuccessRunnable(this, result));
            } else
                WeShopCommentListView.getHandler(parent.adapter.view).post(
                        new CommentApprovalFailRunnable(this, result));
        } catch (Exception exception) {
            exception.printStackTrace();
            WeShopCommentListView.getHandler(parent.adapter.view).post(new CommentApprovalErrorRunnable(this));
        }
    }
}
