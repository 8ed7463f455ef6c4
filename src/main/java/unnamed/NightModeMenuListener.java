/*
 * Menu handler that toggles the NightMode flag in the htmlshow preferences and retitles the item
 * to match. It then reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.view.ContentShowView;

public final class NightModeMenuListener  implements MenuItem.OnMenuItemClickListener{
	public NightModeMenuListener(ContentShowView contentview ){
		this.contentView=contentview;
	}
	private ContentShowView contentView;
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		final SharedPreferences prefs = contentView.context.getSharedPreferences("htmlshow", contentView.context.MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		boolean NightMode = prefs.getBoolean("NightMode", false);			  
		NightMode=!NightMode;	
		editor.putBoolean("NightMode", NightMode);	 
		// commit writes synchronously, so the new flag is saved before the reload thread starts.
		editor.commit();
		item.setTitle((NightMode) ? contentView.context.getString(R.string.nightmodetexton):contentView.context.getString(R.string.nightmodetextoff));
		// Page 1 makes ContentLoader start a fresh HTML buffer instead of appending to the old
		// one.
		contentView.CurrentPage=1;
        new Thread(contentView.loadContent).start();
		return false;
		}
    }
