/*
 * Drives the goods detail page in two ways. load fetches the goods by the page's action parameter.
 * run posts the comment typed into the input. Both send their results to the views by posting
 * runnables to the page's UI handler, and they show the server's message or a generic error string
 * otherwise.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

/**
 * Loads the detail page's goods, and posts its comment, as a reply while the input still starts with the reply
 * prefix, then shows the new comment or the server's message.
 */
public final class ShopDetailController implements Runnable {
    /**
     * Source of the page that both methods read from and write to.
     */
    final CommentSendClickListener pageHolder;

    public ShopDetailController(CommentSendClickListener pageHolder) {
        this.pageHolder = pageHolder;
    }

    /** Loads the page's goods, then fills the page with it. */
    public final void load() {
        WeShopDetailPageView page = pageHolder.page;
        try {
            ShopDetailBundle bundle = ApiClient.fetchShopDetail(WeShopDetailPageView.getActivity(page), WeShopDetailPageView.getActionItem(page).actionParam);
            // A successful status alone is not enough; without detail data the page is not filled.
            if (bundle.status.success && bundle.detail.data != null) {
                WeShopDetailPageView.getUiHandler(page).post(new ShopDetailUpdateRunnable(this, bundle));
            } else {
                ActionDispatcher.showMessage(WeShopDetailPageView.getActivity(page), bundle.status.message, bundle.status);
            }
        } catch (Exception e) {
            ApiClient.logError("ShopDetailController", "load", e);
            WeShopDetailPageView.showMessage(page, WeShopDetailPageView.getActivity(page), WeShopDetailPageView.getActivity(page).getString(R.string.m199));
        }
    }

    @Override
    public final void run() {
        WeShopDetailPageView page = pageHolder.page;
        String text = WeShopDetailPageView.getCommentInput(page).getText().toString();
        // indexOf finds the prefix anywhere in the text, not only at its start. When the prefix is
        // missing or the user deleted it, both reply ids are reset to 0, so the comment goes out
        // as a top-level one.
        if (WeShopDetailPageView.getReplyPrefix(page) == null || text.indexOf(WeShopDetailPageView.getReplyPrefix(page)) == -1) {
            WeShopDetailPageView.setReplyAuthorId(page, 0L);
            WeShopDetailPageView.setReplyCommentId(page, 0L);
        }
        try {
            GoodsDetail model = WeShopDetailPageView.getModel(page);
            // The reply ids are read after the reset above, so they reflect the reply check.
            ShopDetailBundle result = ApiClient.postComment(WeShopDetailPageView.getActivity(page), model.goodsInfo.goodsId, text,
                    WeShopDetailPageView.getReplyCommentId(page), WeShopDetailPageView.getReplyAuthorId(page), model.shop.shopId, "", "");
            if (result.status.success) {
                WeShopDetailPageView.getUiHandler(page).post(new ShopDetailInsertItemRunnable(this, result));
            } else {
                WeShopDetailPageView.showMessage(page, WeShopDetailPageView.getActivity(page), result.status.message);
            }
        } catch (Exception e) {
            ApiClient.logError("ShopDetailController", "post comment", e);
            WeShopDetailPageView.showMessage(page, WeShopDetailPageView.getActivity(page), WeShopDetailPageView.getActivity(page).getString(R.string.m199));
        }
    }
}
