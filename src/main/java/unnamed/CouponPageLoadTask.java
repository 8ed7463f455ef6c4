/*
 * Background job that loads one page of twenty coupons for the activity's current page and merges
 * it into the shared coupon list. It stores the parsed response on the activity, adopts the
 * server's page number and count, and sets the list view's last-page flag. It then replaces the
 * list for page 1 or appends for later pages, and appends any otherCoupons after them. Finally it
 * posts either a list refresh or the empty-page step to the UI thread.
 */
package unnamed;

import android.content.Context;

import cn.sxypay.client3007275.MyCouponActivity;

@SuppressWarnings("unchecked")
public final class CouponPageLoadTask implements Runnable {
	final MyCouponActivity activity;

	public CouponPageLoadTask(MyCouponActivity activity){
		this.activity = activity;
	}
	
	public void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			
			// web api请求URL
			StringBuilder urlSb = new StringBuilder(UrlConfig.getBaseUrl(context, ""));
			// The page number is read before the request; the server's reply may overwrite it
			// below.
			urlSb.append("/weshop/coupon/wsusercouponlist.json?&CurrentPage=")
			.append(MyCouponActivity.getCurrentPage(activity))
			.append("&PageSize=20")
			.append(UrlConfig.getCommonParams(context));
			
			
			MyCouponActivity.setCouponResponse(activity, new CouponListResponse(
					HttpClient.request(
							context,
							urlSb.toString(),
							0,
							true,
							false)));
			
			if (MyCouponActivity.getCouponResponse(activity).status.success) {
				// Without pageInfo the previous page number and count stay in effect.
				if (MyCouponActivity.getCouponResponse(activity).pageInfo != null) {
					MyCouponActivity.setCurrentPage(activity, 
							MyCouponActivity.getCouponResponse(activity).pageInfo.currentPage);
					MyCouponActivity.setPageCount(activity, 
							MyCouponActivity.getCouponResponse(activity).pageInfo.pageCount);
				}
				
				// 判断是否已到最后一页
				if (MyCouponActivity.getCurrentPage(activity) == 
						MyCouponActivity.getPageCount(activity)) {
					// With currentPage 3 and pageCount 3 the flag becomes true; with 2 of 3 it is
					// false.
					MyCouponActivity.getListView(activity).isLastPage = true;
				} else {
					MyCouponActivity.getListView(activity).isLastPage = false;
				}
				
				// 第一页数据需要重新设置
				// 其他页数据，只需包含在已有数据列其后  
				if (MyCouponActivity.getCurrentPage(activity) > 1) {
					// Later pages extend the existing list, while page 1 replaces it, so a reload
					// starts from the server's first page only.
					MyCouponActivity.getCoupons(activity).addAll(MyCouponActivity.getCouponResponse(activity).coupons);
				} else {
					MyCouponActivity.setCoupons(activity, 
							MyCouponActivity.getCouponResponse(activity).coupons);
				}
				
				// otherCoupons are appended after the page's own coupons whenever the response
				// carries any.
				if (MyCouponActivity.getCouponResponse(activity).otherCoupons != null 
						&& MyCouponActivity.getCouponResponse(activity).otherCoupons.size() > 0) {
					MyCouponActivity.getCoupons(activity).addAll(MyCouponActivity.getCouponResponse(activity).otherCoupons);
				}
				
				// A null or empty merged list leads to the empty view instead of a refresh.
				if (MyCouponActivity.getCoupons(activity) != null
						&& MyCouponActivity.getCoupons(activity).size() > 0) {
					MyCouponActivity.getHandler(activity).post(new CouponListUpdateRunnable(this));
				} else {
					MyCouponActivity.getHandler(activity).post(new CouponEmptyPageRunnable(this));
				}
			}
		} catch (Exception e) {
			// Exceptions are only logged, and no UI step is posted.
			e.printStackTrace();
		}
	}
	 
}
