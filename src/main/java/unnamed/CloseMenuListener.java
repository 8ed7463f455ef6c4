/*
 * Menu item handler that closes the activity's options menu. Returning false leaves the click
 * unconsumed, so normal menu processing still runs.
 */
package unnamed;

import android.view.MenuItem;

import cn.sxypay.client3007275.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener{
	public CloseMenuListener(ContentShowView contentview){
		this.contentView=contentview;
	}
	private ContentShowView contentView;
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		contentView.context.closeOptionsMenu();
		return false;
	}
}
