/*
 * Menu handler that opens a single-choice dialog of small, medium and large text sizes, with the
 * stored size preselected. TextSizeChoiceListener handles the choice, and the dialog is kept on
 * the content view's dialog field.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener{
	public TextSizeMenuListener(ContentShowView contentview) {
		this.contentView=contentview;
	}
	final ContentShowView contentView;
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
    	  SharedPreferences prefs = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
          // The preference holds a TextAppearance style resource id and defaults to the small
          // style.
          final int txtsize=prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
          int txtvalue=0;
          // Maps the stored id to a dialog index: small gives 0, medium gives 1, and any other id,
          // even an unknown one, gives 2.
          if (txtsize==android.R.style.TextAppearance_Small){
          txtvalue=0;
          }
          else if (txtsize==android.R.style.TextAppearance_Medium)
          {
          txtvalue=1;
          }
          else
          {
          txtvalue=2;
          }
          contentView.dialog=new AlertDialog.Builder(contentView.context)
          .setIcon(R.drawable.ic_launcher)
         .setTitle(R.string.slogan)
         .setSingleChoiceItems(new CharSequence[]{contentView.context.getString(R.string.smallsize),contentView.context.getString(R.string.mediumsize),contentView.context.getString(R.string.largesize)}, txtvalue,new TextSizeChoiceListener(this))
           
         .show();
          // Returning false leaves the menu click unconsumed.
          return false;
		}
	
}
