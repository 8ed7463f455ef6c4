package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

/**
 * The send button under the detail page's comments: posts the typed comment off the UI thread.
 */
public final class CommentSendClickListener implements View.OnClickListener {
    public final WeShopDetailPageView page;

    public CommentSendClickListener(WeShopDetailPageView page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        // The post runs on a new thread, one for each tap, and reads the page from there.
        new Thread(new ShopDetailController(this)).start();
    }
}
