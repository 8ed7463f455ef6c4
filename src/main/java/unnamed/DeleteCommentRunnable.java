/*
 * Deletes one comment by calling ApiClient.deleteComment with the comment id held by its
 * DeleteCommentClickListener, then hands the outcome to the page's UI handler. A failed result
 * posts DeleteCommentFailRunnable with the server message, and a success posts FadeOutRunnable2 to
 * animate and drop the row. Any exception posts a generic message taken from a string resource.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

final class DeleteCommentRunnable implements Runnable {
    final DeleteCommentClickListener listener;

    DeleteCommentRunnable(DeleteCommentClickListener deleteListener) {
        this.listener = deleteListener;
    }

    @Override
    public final void run() {
        try {
            ApiResult2 result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(this.listener.adapter.owner), this.listener.comment.id);
            if (!result.success) {
                WeShopDetailPageView.getUiHandler(this.listener.adapter.owner).post(new DeleteCommentFailRunnable(this, result));
            } else {
                WeShopDetailPageView.getUiHandler(this.listener.adapter.owner).post(new FadeOutRunnable2(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopDetailPageView.getUiHandler(this.listener.adapter.owner).post(() -> WeShopDetailPageView.showMessage(this.listener.adapter.owner, WeShopDetailPageView.getActivity(this.listener.adapter.owner), WeShopDetailPageView.getActivity(this.listener.adapter.owner).getString(R.string.m199)));
        }
    }
}
