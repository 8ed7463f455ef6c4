/*
 * Menu handler that toggles the ShowImg setting in the htmlshow preferences and retitles the item.
 * It then reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.view.ContentShowView;

public final class ShowImgMenuListener implements MenuItem.OnMenuItemClickListener{
	public ShowImgMenuListener(ContentShowView contentview){
		this.contentView=contentview;
	}
	private ContentShowView contentView;
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
	     final SharedPreferences prefs = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=prefs.edit();
        int canshowImg = prefs.getInt("ShowImg", 1);
        // An unset value counts as 1, so the first click stores 0 and the title becomes
        // hideimgtext.
        canshowImg=(canshowImg+1) % 2;
        editor.putInt("ShowImg", canshowImg);	  
        editor.commit();
        item.setTitle((canshowImg==0) ?contentView.context.getString(R.string.hideimgtext):contentView.context.getString(R.string.showimgtext));
        // Page 1 makes ContentLoader rebuild the HTML buffer from the start.
        contentView.CurrentPage=1;
        new Thread(contentView.loadContent).start();
        return false;
	}
}
