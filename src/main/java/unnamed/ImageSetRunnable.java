package unnamed;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

/**
 * Shows a failed delete's message on the UI thread.
 */
final class ImageSetRunnable implements Runnable {
    private ImageLoadRunnable parent;
    private ApiResult2 result;

    ImageSetRunnable(ImageLoadRunnable imageLoadRunnable, ApiResult2 apiResult2) {
        this.parent = imageLoadRunnable;
        this.result = apiResult2;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.parent.listener.adapter.owner, WeShopDetailPageView.getActivity(this.parent.listener.adapter.owner), this.result.message);
    }
}
