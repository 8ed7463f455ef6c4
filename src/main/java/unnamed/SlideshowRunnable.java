/*
 * Background loop that pages the detail page's gallery back and forth through its pictures. It
 * reads and writes the page's manual-scroll and direction flags.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

public final class SlideshowRunnable implements Runnable
{
    private WeShopDetailPageView pageView;
    
    public SlideshowRunnable(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }
    
    // Moves the gallery every three seconds and turns around at either end, until the page's
    // screen is destroyed or the thread is interrupted.
    @Override
    public final void run() {
        while (!WeShopDetailPageView.getActivity(this.pageView).isDestroyed()) {
            try {
                Thread.sleep(3000L);
            }
            catch (InterruptedException ex) {
                ex.printStackTrace();
                return;
            }
            // Read before the move, so the turn happens after the move made at the first or last
            // index.
            final int selectedItemPosition = WeShopDetailPageView.getGallery(this.pageView).getSelectedItemPosition();
            WeShopDetailPageView.setManualScroll(this.pageView, false);
            if (WeShopDetailPageView.isScrollingBack(this.pageView)) {
                WeShopDetailPageView.getGallery(this.pageView).scrollToPrevious();
                if (selectedItemPosition > 0) {
                    continue;
                }
            }
            else {
                WeShopDetailPageView.getGallery(this.pageView).scrollToNext();
                // With 3 pictures going forward from 0, positions 0 and 1 continue; at 2 the
                // next-scroll is still issued and then the direction flips to back. Going back,
                // the flip happens at 0.
                if (selectedItemPosition < WeShopDetailPageView.getDetailData(this.pageView).goodsInfo.picUrls.size() - 1) {
                    continue;
                }
            }
            WeShopDetailPageView.setScrollingBack(this.pageView, !WeShopDetailPageView.isScrollingBack(this.pageView));
        }
    }
}
