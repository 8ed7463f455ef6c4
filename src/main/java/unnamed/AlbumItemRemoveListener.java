/*
 * Removes one album entry when its row is clicked, keeping the picker's checked flags, the stored
 * image count and the count label in step with the list.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopAlbumView;

final class AlbumItemRemoveListener implements View.OnClickListener {
						
	private AlbumAdapter2 adapter;
	private int position;
	AlbumItemRemoveListener(AlbumAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	public final void onClick(View v) {
		// For type 1 entries, every picker path equal to this entry's path has its checked flag
		// cleared before the picker is redrawn.
		if (((AlbumImage) WeShopAlbumView.getImageList(adapter.albumView).get(position)).type == 1) {					
			for (int i=0; i<WeShopAlbumView.getAlbumData(adapter.albumView).paths.size(); i++) {
				if ((""+WeShopAlbumView.getAlbumData(adapter.albumView).paths.get(i)).equals(((AlbumImage) WeShopAlbumView.getImageList(adapter.albumView).get(position)).path)) {
					WeShopAlbumView.getAlbumData(adapter.albumView).checked.set(i, Boolean.valueOf(false));
				}
			}
			WeShopAlbumView.getPickerAdapter(adapter.albumView).notifyDataSetChanged();
		}
		// The position is fixed when the listener is built; the count is read after removal, so 5
		// entries become 4 and the label reads 3/9.
		WeShopAlbumView.getImageList(adapter.albumView).remove(position);
		WeShopAlbumView.setImageCount(adapter.albumView, adapter.getCount());
		
		WeShopAlbumView.getCountText(adapter.albumView).setText(adapter.getCount()+"/9");
		WeShopAlbumView.getSelectedAdapter(adapter.albumView).notifyDataSetChanged();
	}
	
}
