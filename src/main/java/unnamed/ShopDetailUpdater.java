/*
 * Fills the shop detail screen from the view's shop info and does nothing when none is loaded.
 * Each text field is set only when its value is non-empty. Opening hours and phone fall back to a
 * default instead, and a non-empty name also becomes the page title. The logo loads at 70 by 70, a
 * non-empty detail URL goes into the WebView, and the discount badge shows only for discount type
 * 1.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopAroundDetailView;

public final class ShopDetailUpdater implements Runnable {
	private WeShopAroundDetailView view;
	
	public ShopDetailUpdater (WeShopAroundDetailView view) {
		this.view = view;
	}
	
	public final void run() {
		if (WeShopAroundDetailView.getShopInfo(view) != null) {
			// The string fields are compared with equals, so each must be non-null once shop info
			// exists.
			if (!WeShopAroundDetailView.getShopInfo(view).name.equals("")) {
				// Give value to text views.
				WeShopAroundDetailView.getNameText(view).setText(WeShopAroundDetailView.getShopInfo(view).name);
				WeShopAroundDetailView.getActivity(view).setPageTitle(WeShopAroundDetailView.getShopInfo(view).name);
			} else {
				// Without a name, the title comes from a string resource and the name text keeps
				// whatever it held.
				WeShopAroundDetailView.getActivity(view).setTitle(2131165703); 
			}
							
			if (!WeShopAroundDetailView.getShopInfo(view).logoUrl.equals("")) {
				WeShopAroundDetailView.getActivity(view).imageLoader.loadImage(WeShopAroundDetailView.getActivity(view), WeShopAroundDetailView.getShopInfo(view).logoUrl, WeShopAroundDetailView.getLogoImage(view), 70, 70, "", 0);
			}
			
			if (!WeShopAroundDetailView.getShopInfo(view).openHours.equals("")) {
				WeShopAroundDetailView.getHoursText(view).setText("营业时间: "+WeShopAroundDetailView.getShopInfo(view).openHours);
			} else {
				WeShopAroundDetailView.getHoursText(view).setText("营业时间: 暂无");
			}
			
			if (!WeShopAroundDetailView.getShopInfo(view).summary.equals("")) {
				WeShopAroundDetailView.getSummaryText(view).setText(WeShopAroundDetailView.getShopInfo(view).summary);
			}
			
			if (!WeShopAroundDetailView.getShopInfo(view).subtitle.equals("")) {
				WeShopAroundDetailView.getSubtitleText(view).setText(WeShopAroundDetailView.getShopInfo(view).subtitle);
			}
			
			if (!WeShopAroundDetailView.getShopInfo(view).phone.equals("")) {
				WeShopAroundDetailView.getPhoneText(view).setText(WeShopAroundDetailView.getShopInfo(view).phone);
			} else {
				WeShopAroundDetailView.getPhoneText(view).setText(2131165705);
			}
			
			if (!WeShopAroundDetailView.getShopInfo(view).detailUrl.equals("")) {
				WeShopAroundDetailView.getDetailWebView(view).loadUrl(WeShopAroundDetailView.getShopInfo(view).detailUrl);
			}
			
			if (!WeShopAroundDetailView.getShopInfo(view).note.equals("")) {
				WeShopAroundDetailView.getNoteText(view).setText(WeShopAroundDetailView.getShopInfo(view).note);
			}
			
			// Type 1 shows a discount mark on a colored background; any other value, 0 included,
			// makes the badge invisible while it keeps its layout space.
			switch(WeShopAroundDetailView.getShopInfo(view).discountType) {
				case 1:
					WeShopAroundDetailView.getDiscountText(view).setText("折");
					WeShopAroundDetailView.getDiscountText(view).setBackgroundColor(view.getResources().getColor(2131230808));
					break;
				default:
					WeShopAroundDetailView.getDiscountText(view).setVisibility(View.INVISIBLE);
			}
		}
	}
	
}
