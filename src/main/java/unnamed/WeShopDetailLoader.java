/*
 * Callback that starts the detail page's background loads for the cart count and the notice data.
 * Each task is stored on the page through its setter, and then the stored one is run. Either load
 * can be skipped, and nothing here waits for them.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.sxypay.client3007275.MyApplication;
import cn.sxypay.client3007275.view.WeShopDetailPageView;

public final class WeShopDetailLoader implements Callback
{
    private WeShopDetailPageView pageView;
    private DetailDataSource dataSource;
    
    public WeShopDetailLoader(final WeShopDetailPageView pageView, final DetailDataSource dataSource) {
        this.pageView = pageView;
        this.dataSource = dataSource;
    }
    
    /**
     * Starts the cart-count and notice loads; each runs on the shared thread pool from API 11 on,
     * and serially on older platforms.
     */
    @Override
    public final void onCallback() {
        // A missing cart view skips the load before the config is read; the data source's goods id
        // is passed to the task.
        if (WeShopDetailPageView.getCartView(this.pageView) != null && this.dataSource.config.cartEnabled) {
            WeShopDetailPageView.setCartCountTask(this.pageView, new CartCountTask(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getCartView(this.pageView), null, this.dataSource.goodsId));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getCartCountTask(this.pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
            else {
                WeShopDetailPageView.getCartCountTask(this.pageView).execute(new Void[0]);
            }
        }
        // This code only reads the static flag, so each callback made while the flag is false
        // starts another notice load.
        if (!MyApplication.noticeLoaded) {
            WeShopDetailPageView.setNoticeLoadTask(this.pageView, new NoticeLoadTask(WeShopDetailPageView.getActivity(this.pageView)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getNoticeLoadTask(this.pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
            else {
                WeShopDetailPageView.getNoticeLoadTask(this.pageView).execute(new Void[0]);
            }
        }
    }
}
