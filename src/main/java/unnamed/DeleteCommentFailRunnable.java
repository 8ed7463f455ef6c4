/*
 * Posted to the UI handler when a comment deletion fails. It shows the server's result message
 * through the detail page, which it reaches via the runnable, its click listener and the adapter's
 * owner.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

final class DeleteCommentFailRunnable implements Runnable {
    private DeleteCommentRunnable parent;
    private ApiResult2 result;

    DeleteCommentFailRunnable(DeleteCommentRunnable parent, ApiResult2 result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.parent.listener.adapter.owner, WeShopDetailPageView.getActivity(this.parent.listener.adapter.owner), this.result.message);
    }
}
