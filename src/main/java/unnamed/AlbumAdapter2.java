/*
 * Feeds the album view's shared image list into a list widget. Each row inflates a layout holding
 * one image, loads a picture when the entry's type is 1, and attaches a listener that removes that
 * entry on click. The adapter keeps no list of its own: every call reads the current list through
 * the album view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.view.WeShopAlbumView;

public final class AlbumAdapter2 extends BaseAdapter {
	final WeShopAlbumView albumView;

	public AlbumAdapter2(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	public final Object getItem(int position) {
		return WeShopAlbumView.getImageList(albumView).get(position);
	}
	
	public final int getCount() {
		// Reports one fewer row than the list holds, so the last entry is never requested as a
		// row; a list of 4 entries shows 3 rows.
		return WeShopAlbumView.getImageList(albumView).size() - 1;
	}

	public final long getItemId(int id) {
		return id;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		if (WeShopAlbumView.getImageList(albumView).get(position) == null) {
			return convertView;
		} else {
			ImageView image = null;
			if (convertView != null && convertView.getTag() != null) {
				image = (ImageView)(convertView.getTag()); 
			} else {
				convertView = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(2130903213, null);
				image = (ImageView)convertView.findViewById(R.id.image);
				convertView.setTag(image);
			}
			
			if (((AlbumImage) WeShopAlbumView.getImageList(albumView).get(position)).type == 1) {
				WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), ""+((AlbumImage) WeShopAlbumView.getImageList(albumView).get(position)).path, image, 
									 null, 0, 0, null, 5);
			}
			
			convertView.setOnClickListener(new AlbumItemRemoveListener(this, position));
			return convertView;
		}
	}
}
