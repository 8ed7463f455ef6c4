/*
 * Menu handler that flips the NoOptimize setting in the htmlshow preferences between 0 and 1 and
 * retitles the item. It then reloads the content from page 1 on a new thread, and ContentLoader
 * passes the setting to the fetch.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.view.ContentShowView;

public final class NoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener{
	public NoOptimizeMenuListener(ContentShowView contentview){
		this.contentView=contentview;
	}
	private ContentShowView contentView;
	@Override
	public final boolean onMenuItemClick(MenuItem  item) {
		final SharedPreferences prefs = contentView.context.getSharedPreferences("htmlshow", contentView.context.MODE_PRIVATE);
        SharedPreferences.Editor editor=prefs.edit();
        int noOptimize = prefs.getInt("NoOptimize", 0);
        // (n+1)%2 turns 0 into 1 and 1 into 0, and any other stored value, such as 3, lands on 0.
        noOptimize=(noOptimize+1) % 2;
        editor.putInt("NoOptimize", noOptimize);	  
        editor.commit();
        // The title follows the new value: 0 gives nooptimizetext and 1 gives optimizetext.
        item.setTitle((noOptimize==0) ? contentView.context.getString(R.string.nooptimizetext):contentView.context.getString(R.string.optimizetext));
        contentView.CurrentPage=1;
        new Thread(contentView.loadContent).start();
        return false;
	}
}
