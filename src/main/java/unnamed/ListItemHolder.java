/*
 * Caches a list row's child views so ListAdapter can bind them without repeated lookups; the list
 * view argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.sxypay.client3007275.view.MListView;

public final class ListItemHolder {
	ListItemHolder(MListView listView){
	}
	
    ImageView icon;
    TextView title;
    TextView subtitle;
    TextView summary;
    TextView extra;
    ImageView extraImage;
    TextView extraText;
}
