package unnamed;

import android.os.Build;

import cn.sxypay.client3007275.MyApplication;
import cn.sxypay.client3007275.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WeShopDetailLoader implements Callback
{
    private WeShopDetailPageView pageView;
    private DetailDataSource dataSource;
    
    public WeShopDetailLoader(final WeShopDetailPageView pageView, final DetailDataSource dataSource) {
        this.pageView = pageView;
        this.dataSource = dataSource;
    }
    
    /**
     * Starts the cart-count and notice loads; each runs on a new executor from API 11 on, and
     * serially on older platforms.
     */
    @Override
    public final void onCallback() {
        // The cart count is fetched only when a cart view exists and the config enables the cart.
        if (WeShopDetailPageView.getCartView(this.pageView) != null && this.dataSource.config.cartEnabled) {
            WeShopDetailPageView.setCartCountTask(this.pageView, new CartCountTask(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getCartView(this.pageView), null, this.dataSource.goodsId));
            if (Build.VERSION.SDK_INT >= 11) {
                WeShopDetailPageView.getCartCountTask(this.pageView).executeOnExecutor(new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()), new Void[0]);
            }
            else {
                WeShopDetailPageView.getCartCountTask(this.pageView).execute((Object[])new Void[0]);
            }
        }
        // Skipped once the application-wide flag says notices are loaded, so notices load at most
        // once per process while the flag stays set.
        if (!MyApplication.noticeLoaded) {
            WeShopDetailPageView.setNoticeLoadTask(this.pageView, new NoticeLoadTask(WeShopDetailPageView.getActivity(this.pageView)));
            if (Build.VERSION.SDK_INT >= 11) {
                WeShopDetailPageView.getNoticeLoadTask(this.pageView).executeOnExecutor(new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()), new Void[0]);
            }
            else {
                WeShopDetailPageView.getNoticeLoadTask(this.pageView).execute((Object[])new Void[0]);
            }
        }
    }
}
