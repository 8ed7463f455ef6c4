/*
 * Menu handler that opens the content view's webUrl in an external viewer through ACTION_VIEW. A
 * null URL does nothing, and returning false leaves the click unconsumed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.sxypay.client3007275.view.ContentShowView;

public final class OpenInBrowserListener implements MenuItem.OnMenuItemClickListener {
	public OpenInBrowserListener(ContentShowView contentview) {
	this.contentView=contentview;	}
	private ContentShowView contentView;
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		  if(contentView.webUrl!=null){
		  Uri uri = Uri.parse(contentView.webUrl);
		  Intent intent=new Intent(Intent.ACTION_VIEW,uri);
		  contentView.context.startActivity(intent);
		  }
		  return false;
		}
}
